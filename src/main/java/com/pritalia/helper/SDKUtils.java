package com.pritalia.helper;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;
import com.pritalia.datas.bean.User;

/**
 * Hands the session and the language to the analytics SDK (New Relic).
 */
public class SDKUtils {

    private static final String LANGUAGE = "language";

    public static void connectUser(String accessToken, User user, Context context) {
        // user must not be null; its id becomes the New Relic user id.
        NewRelic.setUserId(user.getId());
    }

    public static void updateSdksLanguage(String language) {
        // Sent as the attribute named "language".
        NewRelic.setAttribute(LANGUAGE, language);
    }
}
