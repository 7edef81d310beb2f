/*
 * Static accessors over one preferences file named by APP_NAME, reached through the application
 * instance and base-class helpers. They hold the signed-in user as Gson JSON, the Cognito and push
 * tokens, and raw JSON for configuration, loyalty configuration, center info, lexical data and
 * languages. The getters parse that JSON again on every call and return null when it is absent or
 * malformed. connectUser writes the user and tokens and then hands them to SDKUtils;
 * disconnectUser removes them again. The language is resolved from the stored selection first,
 * then from the stored language list, then falls back to "en".
 */
package com.pritalia.helper;

import android.content.Context;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.injection.ApplicationContext;
import com.urw.proxyclient.ProxyClient;
import com.urw.proxyclient.model.remote.CenterLexical;
import com.urw.proxyclient.model.remote.CenterLoyaltyConfig;
import com.urw.proxyclient.model.remote.ConfigurationData;
import com.urw.proxyclient.model.remote.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@Instrumented
public class UBSharedPreferencesHelper extends BaseSharedPreferencesHelper {

    private static final String APP_NAME = "com.pritalia.carresenart";
    private static final String SELECTED_LANGUAGE = "module_selected_language";
    /**
     * Configuration is read and written only under this exact key, so changing it makes getConfig
     * ignore JSON saved under the previous key.
     */
    private static final String CONFIG_KEY = "config_5.83.1";
    private static final String CONFIG_LP = "config_lp";
    private static final String INFOS_KEY = "infos";
    private static final String LEXICAL_KEY = "lexical";
    private static final String COGNITO_ACCESS_TOKEN = "cognito_access_token";
    private static final String COGNITO_REFRESH_TOKEN = "cognito_refresh_token";
    private static final String LANGUAGES = "languages";
    private static final Logger LOGGER = Logger.getLogger(UBSharedPreferencesHelper.class);
    private static final String TAG = UBSharedPreferencesHelper.class.getSimpleName();
    private static final String LOCAL_FIREBASE_PUSH_TOKEN = "local_firebase_push_token";
    private static final String REMOTE_FIREBASE_PUSH_TOKEN = "remote_firebase_push_token";
    private static final String AUTH_REDIRECT_IN_APP_URL = "auth_redirect_in_app_url";

    @ApplicationContext
    @Inject
    Context mContext;

    public static void setAuthRedirectInAppUrl(String value) {
        putString(AUTH_REDIRECT_IN_APP_URL, value);
    }

    public static String getAuthRedirectInAppUrl() {
        // Returns null when no redirect URL has been stored.
        return getString(AUTH_REDIRECT_IN_APP_URL, null);
    }

    public static void setGatewayToken(String value) {
        putString("gatewayJWT", value);
    }

    public static String getGatewayToken() {
        // Unlike the Cognito tokens, a missing gateway token reads back as an empty string, not
        // null.
        return getString("gatewayJWT", "");
    }

    /*************************************************/
    /********************* USER **********************/
    /*************************************************/

    public static final String NEW_RESTAURANTS_SEEN_FLAG = "new_restaurants_flag";
    public static final String NEW_STORES_SEEN_FLAG = "new_stores_flag";
    public static final String NEW_RESTAURANTS_IDS = "new_restaurants_ids";
    public static final String NEW_STORES_IDS = "new_stores_ids";

    public static void disconnectUser() {
        // Only the user JSON, both Cognito tokens and the remote push token are removed; the local
        // push token, language and cached configuration stay.
        remove("com.pritalia.fidelite.SHARED_PREF_USER");
        remove(COGNITO_ACCESS_TOKEN);
        remove(COGNITO_REFRESH_TOKEN);
        remove(REMOTE_FIREBASE_PUSH_TOKEN);
    }

    public static void connectUser(CognitoAuthentication auth, Context context) {
        // A null auth does nothing. Otherwise the user and both tokens are stored first, and then
        // the access token and customer are passed to SDKUtils.
        if (auth != null) {
            setConnectedUser(auth.getCustomer());
            setCognitoAccessToken(auth.getTokens().getAccessToken());
            setCognitoRefreshToken(auth.getTokens().getRefreshToken());

            SDKUtils.connectUser(auth.getTokens().getAccessToken(), auth.getCustomer(), context);
        }
    }

    public static User getConnectedUser() {
        try {
            // The user is read from a literal key that disconnectUser and setConnectedUser also
            // use. The method returns null both when nothing is stored and when parsing fails.
            String json = getString("com.pritalia.fidelite.SHARED_PREF_USER", null);
            if (json != null) {
                Gson gson = new Gson();
                return gson.fromJson(json, User.class);
            }
        } catch (Exception e) {
            LOGGER.e("Error converting stored json user to user object", e);
        }
        return null;
    }

    public static void setConnectedUser(User user) {
        try {
            Gson gson = new Gson();
            // Gson writes a null user as the text "null", and getConnectedUser parses that back to
            // null.
            String json = gson.toJson(user);
            putString("com.pritalia.fidelite.SHARED_PREF_USER", json);
        } catch (Exception e) {
            LOGGER.e("Error converting user to json", e);
        }
    }
    /*************************************************/
    /******************* CONFIG **********************/
    /*************************************************/

    public static String getCognitoAccessToken() {
        // Null means no token is stored, for example after disconnectUser.
        return getString(COGNITO_ACCESS_TOKEN, null);
    }

    public static void setCognitoAccessToken(String token) {
        putString(COGNITO_ACCESS_TOKEN, token);
    }

    public static String getCognitoRefreshToken() {
        return getString(COGNITO_REFRESH_TOKEN, null);
    }

    public static void setCognitoRefreshToken(String token) {
        putString(COGNITO_REFRESH_TOKEN, token);
    }

    public static void setLocalFirebasePushToken(String token) {
        // The local token is kept apart from the remote one, and disconnectUser leaves it in
        // place.
        putString(LOCAL_FIREBASE_PUSH_TOKEN, token);
    }

    public static String getLocalFirebasePushToken() {
        return getString(LOCAL_FIREBASE_PUSH_TOKEN, null);
    }

    public static void setRemoteFirebasePushToken(String token) {
        putString(REMOTE_FIREBASE_PUSH_TOKEN, token);
    }

    public static String getRemoteFirebasePushToken() {
        return getString(REMOTE_FIREBASE_PUSH_TOKEN, null);
    }

    /*************************************************/
    /****************** LANGUAGE *********************/
    /*************************************************/

    public static String getLanguages() {
        // Holds the raw JSON array that getDefaultLanguage parses.
        return getString(LANGUAGES, null);
    }

    public static void setLanguages(String languages) {
        putString(LANGUAGES, languages);
    }

    private static String getSelectedLanguage() {
        // Null until setSelectedLanguage has been called, which sends getSelectedOrDefaultLanguage
        // to the default.
        return getString(SELECTED_LANGUAGE, null);
    }

    public static void setSelectedLanguage(String language) {
        // The SDKs are updated before the choice is saved, and ProxyClient gets the new language
        // last.
        SDKUtils.updateSdksLanguage(language);
        putString(SELECTED_LANGUAGE, language);
        ProxyClient.INSTANCE.setLang(language);
    }

    public static String getSelectedOrDefaultLanguageShort() {
        // Keeps the first two characters, so "fr_FR" gives "fr"; a code shorter than two
        // characters throws StringIndexOutOfBoundsException.
        return getSelectedOrDefaultLanguage().substring(0, 2);
    }

    private static String getDefaultLanguage() {
        List<Language> languages;
        try {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds Language
            // objects instead of untyped maps.
            Type type = new TypeToken<ArrayList<Language>>() {
            }.getType();
            // Gson returns null for a null string, so a missing languages entry falls through to
            // "en". For [{es, not default}, {fr, default}] the loop returns "fr".
            languages = new Gson().fromJson(getLanguages(), type);
            if (languages == null || languages.isEmpty()) {
                return "en";
            }
            for (Language language : languages) {
                if (language.getDefaultLanguage()) {
                    return language.getCode();
                }
            }
        } catch (JsonSyntaxException e) {
            LOGGER.e("No language found, or not in the good format", e);
            // Malformed JSON also falls back to "en".
            return "en";
        }
        // Reached only when the list is non-empty and no entry is flagged as default, so the first
        // entry's code is used.
        return languages.get(0).getCode();
    }

    public static String getSelectedOrDefaultLanguage() {
        String language = getSelectedLanguage();
        if (language == null) {
            language = getDefaultLanguage();
        }
        return language;
    }

    public static ConfigurationData getConfig() {
        try {
            Gson gson = new Gson();
            String json = getString(CONFIG_KEY, null);
            // Gson returns null for a null string, so a missing entry also yields null without an
            // exception.
            return gson.fromJson(json, ConfigurationData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfig(String json) {
        // The JSON is stored unchecked; it is parsed only when getConfig reads it.
        putString(CONFIG_KEY, json);
    }

    public static CenterLoyaltyConfig getConfigLP() {
        try {
            Gson gson = new Gson();
            String json = getString(CONFIG_LP, null);
            // As with getConfig, a missing entry or malformed JSON yields null.
            return gson.fromJson(json, CenterLoyaltyConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfigLP(String json) {
        putString(CONFIG_LP, json);
    }

    /*************************************************/
    /******************* INFOS ***********************/
    /*************************************************/

    public static CenterInfo getInfos() {
        try {
            Gson gson = new Gson();
            // Returns null when no info JSON is stored or when it cannot be parsed.
            String json = getString(INFOS_KEY, null);
            return gson.fromJson(json, CenterInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setInfos(String json) {
        putString(INFOS_KEY, json);
    }

    /*************************************************/
    /**************** ACCESS TOKEN *******************/
    /*************************************************/

    public static String getAccessToken() {
        try {
            // Reads a different preferences file from APP_NAME. It returns an empty string when no
            // token is stored and null if the lookup throws.
            return URApplication.Companion.getInstance().getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).getString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "");
        } catch (Exception e) {
            LOGGER.e("CATCH - Error getting access token");
            return null;
        }
    }

    /*************************************************/
    /***************** LEXICAL ***********************/
    /*************************************************/

    public static CenterLexical getLexical() {
        try {
            Gson gson = new Gson();
            // Returns null when no lexical JSON is stored or when it cannot be parsed.
            String json = getString(LEXICAL_KEY, null);
            return gson.fromJson(json, CenterLexical.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setLexical(String json) {
        putString(LEXICAL_KEY, json);
    }

    public static Boolean getBoolean(String key, final Boolean defValue) {
        // These wrappers bind the application instance and APP_NAME, so every accessor in this
        // class goes to the same file.
        return getBoolean(URApplication.Companion.getInstance(), APP_NAME, key, defValue);
    }

    public static void putBoolean(String key, final Boolean value) {
        putBoolean(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static int getInt(String key, final int defValue) {
        return getInt(URApplication.Companion.getInstance(), APP_NAME, key, defValue);
    }

    public static void putInt(String key, final int value) {
        putInt(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static String getString(String key, final String defValue) {
        return getString(URApplication.Companion.getInstance(), APP_NAME, key, defValue);
    }

    public static void putString(String key, final String value) {
        putString(URApplication.Companion.getInstance(), APP_NAME, key, value);
    }

    public static void remove(String key) {
        // Removes a single key from the APP_NAME file; disconnectUser relies on this.
        remove(URApplication.Companion.getInstance(), APP_NAME, key);
    }

    public static boolean isOfferBurned(String offerId) {
        // Uses the same key and ";" split as OfferPreferencesHelper, without needing an injected
        // instance. With nothing stored, the list holds only an empty string.
        List<String> burnedIds = new ArrayList<>(Arrays.asList(getString("burntOffers", "").split(";")));
        return burnedIds.contains(offerId);
    }
}
