/*
 * Stand-in for the proxy client library's language, read from JSON by Gson.
 */
package com.urw.proxyclient.model.remote;

public class Language {

    private String code;
    private boolean defaultLanguage;

    public String getCode() {
        return code;
    }

    public boolean getDefaultLanguage() {
        return defaultLanguage;
    }
}
