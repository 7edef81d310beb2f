/*
 * Stand-in for the proxy client library's CenterLoyaltyConfig, read from JSON by Gson.
 */
package com.urw.proxyclient.model.remote;

public class CenterLoyaltyConfig {
}
