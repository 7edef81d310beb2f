/*
 * Stand-in for the proxy client library, which no registry serves: it holds the language that it
 * is given.
 */
package com.urw.proxyclient;

public final class ProxyClient {

    public static final ProxyClient INSTANCE = new ProxyClient();

    private String lang;

    private ProxyClient() {
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
