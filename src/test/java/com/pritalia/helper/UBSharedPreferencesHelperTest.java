/*
 * Pins the contract of the static UBSharedPreferencesHelper under Robolectric: connecting stores
 * the customer and both tokens, disconnecting clears them along with the remote push token, and
 * stored values read back. The selected language beats the stored list and reaches ProxyClient,
 * and centre JSON comes back as objects, or as null.
 */
package com.pritalia.helper;

import static com.pritalia.helper.UBSharedPreferencesHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.URApplication;
import com.google.gson.Gson;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.urw.proxyclient.ProxyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UBSharedPreferencesHelperTest {

    /**
     * The key that holds the connected customer's JSON; one test writes bad JSON there directly.
     */
    private static final String USER_KEY = "com.pritalia.fidelite.SHARED_PREF_USER";

    @Test
    public void connectAndDisconnectUser() {
        CognitoAuthentication auth = new Gson().fromJson(
                "{customer:{id:'u1'},tokens:{accessToken:'at',refreshToken:'rt'}}", CognitoAuthentication.class);
        connectUser(auth, URApplication.Companion.getInstance());
        assertEquals("u1", getConnectedUser().getId());
        assertEquals("at", getCognitoAccessToken());
        assertEquals("rt", getCognitoRefreshToken());

        setRemoteFirebasePushToken("push");
        // Disconnecting drops the remote push token too, not only the user and the tokens.
        disconnectUser();
        assertNull(getConnectedUser());
        assertNull(getCognitoAccessToken());
        assertNull(getCognitoRefreshToken());
        assertNull(getRemoteFirebasePushToken());
    }

    @Test
    public void nullAuthOrBadStoredUserGiveNoUser() {
        // A null authentication stores nothing instead of failing.
        connectUser(null, URApplication.Companion.getInstance());
        assertNull(getConnectedUser());
        assertNull(getCognitoAccessToken());

        // Unparsable stored JSON yields no user rather than an exception.
        putString(USER_KEY, "not json");
        assertNull(getConnectedUser());
    }

    @Test
    public void storedValuesAreReadBack() {
        // An unset gateway token reads as an empty string, not null.
        assertEquals("", getGatewayToken());
        setGatewayToken("jwt");
        setAuthRedirectInAppUrl("app://back");
        setLocalFirebasePushToken("local");
        setRemoteFirebasePushToken("remote");
        assertEquals("jwt", getGatewayToken());
        assertEquals("app://back", getAuthRedirectInAppUrl());
        assertEquals("local", getLocalFirebasePushToken());
        assertEquals("remote", getRemoteFirebasePushToken());

        // These generic accessors take a key without any file name.
        putBoolean("b", true);
        putInt("i", 7);
        putString("s", "v");
        assertTrue(getBoolean("b", false));
        assertEquals(7, getInt("i", 0));
        assertEquals("v", getString("s", null));
        remove("b");
        assertFalse(getBoolean("b", false));
    }

    @Test
    public void selectedLanguageGoesEverywhere() {
        setLanguages("[{code:'en_GB'},{code:'fr_FR',defaultLanguage:true}]");
        // With nothing selected, the entry flagged as default wins even though it is not first.
        assertEquals("fr_FR", getSelectedOrDefaultLanguage());

        setSelectedLanguage("de_DE");
        assertEquals("de_DE", getSelectedOrDefaultLanguage());
        // The short form turns de_DE into de.
        assertEquals("de", getSelectedOrDefaultLanguageShort());
        // Selecting a language also sets ProxyClient's language.
        assertEquals("de_DE", ProxyClient.INSTANCE.getLang());
    }

    @Test
    public void defaultLanguageIsFirstOrEnglish() {
        assertEquals("en", getSelectedOrDefaultLanguage());
        setLanguages("[]");
        assertEquals("en", getSelectedOrDefaultLanguage());
        // Malformed JSON falls back to en, as an empty or missing list does.
        setLanguages("{");
        assertEquals("en", getSelectedOrDefaultLanguage());
        setLanguages("[{code:'it_IT'},{code:'es_ES'}]");
        // With no default flag set, the first code in the list wins: it_IT.
        assertEquals("it_IT", getSelectedOrDefaultLanguage());
    }

    @Test
    public void centreDataIsReadBackAsObjects() {
        // An empty JSON object is enough to get a non-null object back.
        setConfig("{}");
        setConfigLP("{}");
        setInfos("{}");
        setLexical("{}");
        assertNotNull(getConfig());
        assertNotNull(getConfigLP());
        assertNotNull(getInfos());
        assertNotNull(getLexical());
    }

    @Test
    public void missingOrMalformedCentreDataIsNull() {
        assertNull(getConfig());
        // A lone bracket is malformed JSON, so each getter returns null instead of throwing.
        setConfig("[");
        setConfigLP("[");
        setInfos("[");
        setLexical("[");
        assertNull(getConfig());
        assertNull(getConfigLP());
        assertNull(getInfos());
        assertNull(getLexical());
    }

    @Test
    public void accessTokenIsReadFromFidelityPreferences() {
        assertEquals("", getAccessToken());
        // getAccessToken reads this key from a separate preferences file, written here without the
        // helper; when unset it reads as an empty string.
        URApplication.Companion.getInstance()
                .getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "token").apply();
        assertEquals("token", getAccessToken());
    }
}
