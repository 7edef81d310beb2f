/*
 * Holds a sign-in answer as Gson reads it from JSON: the customer plus a nested pair of access and
 * refresh tokens, exposed through getters alone.
 */
package com.pritalia.datas.bean;

/**
 * A Cognito sign-in answer: the customer and the tokens.
 */
public class CognitoAuthentication {

    private User customer;
    private Tokens tokens;

    public User getCustomer() {
        return customer;
    }

    public Tokens getTokens() {
        return tokens;
    }

    /**
     * Read from the JSON key tokens; if that key is absent, getTokens returns null.
     */
    public static class Tokens {

        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
