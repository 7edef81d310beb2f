package com.pritalia.helper;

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

    private static final String USER_KEY = "com.pritalia.fidelite.SHARED_PREF_USER";

    @Test
    public void connectAndDisconnectUser() {
        CognitoAuthentication auth = new Gson().fromJson(
                "{customer:{id:'u1'},tokens:{accessToken:'at',refreshToken:'rt'}}", CognitoAuthentication.class);
        UBSharedPreferencesHelper.connectUser(auth, URApplication.Companion.getInstance());
        assertEquals("u1", UBSharedPreferencesHelper.getConnectedUser().getId());
        assertEquals("at", UBSharedPreferencesHelper.getCognitoAccessToken());
        assertEquals("rt", UBSharedPreferencesHelper.getCognitoRefreshToken());

        UBSharedPreferencesHelper.setRemoteFirebasePushToken("push");
        UBSharedPreferencesHelper.disconnectUser();
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());
        assertNull(UBSharedPreferencesHelper.getCognitoRefreshToken());
        assertNull(UBSharedPreferencesHelper.getRemoteFirebasePushToken());
    }

    @Test
    public void nullAuthOrBadStoredUserGiveNoUser() {
        UBSharedPreferencesHelper.connectUser(null, URApplication.Companion.getInstance());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());

        UBSharedPreferencesHelper.putString(USER_KEY, "not json");
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
    }

    @Test
    public void storedValuesAreReadBack() {
        assertEquals("", UBSharedPreferencesHelper.getGatewayToken());
        UBSharedPreferencesHelper.setGatewayToken("jwt");
        UBSharedPreferencesHelper.setAuthRedirectInAppUrl("app://back");
        UBSharedPreferencesHelper.setLocalFirebasePushToken("local");
        UBSharedPreferencesHelper.setRemoteFirebasePushToken("remote");
        UBSharedPreferencesHelper.setCognitoAccessToken("at");
        UBSharedPreferencesHelper.setCognitoRefreshToken("rt");
        assertEquals("jwt", UBSharedPreferencesHelper.getGatewayToken());
        assertEquals("app://back", UBSharedPreferencesHelper.getAuthRedirectInAppUrl());
        assertEquals("local", UBSharedPreferencesHelper.getLocalFirebasePushToken());
        assertEquals("remote", UBSharedPreferencesHelper.getRemoteFirebasePushToken());
        assertEquals("at", UBSharedPreferencesHelper.getCognitoAccessToken());
        assertEquals("rt", UBSharedPreferencesHelper.getCognitoRefreshToken());

        UBSharedPreferencesHelper.putBoolean("b", true);
        UBSharedPreferencesHelper.putInt("i", 7);
        UBSharedPreferencesHelper.putString("s", "v");
        assertTrue(UBSharedPreferencesHelper.getBoolean("b", false));
        assertEquals(7, UBSharedPreferencesHelper.getInt("i", 0));
        assertEquals("v", UBSharedPreferencesHelper.getString("s", null));
        UBSharedPreferencesHelper.remove("b");
        assertFalse(UBSharedPreferencesHelper.getBoolean("b", false));
    }

    @Test
    public void selectedLanguageGoesEverywhere() {
        UBSharedPreferencesHelper.setLanguages("[{code:'en_GB'},{code:'fr_FR',defaultLanguage:true}]");
        assertEquals("fr_FR", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());

        UBSharedPreferencesHelper.setSelectedLanguage("de_DE");
        assertEquals("de_DE", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        assertEquals("de", UBSharedPreferencesHelper.getSelectedOrDefaultLanguageShort());
        assertEquals("de_DE", ProxyClient.INSTANCE.getLang());
    }

    @Test
    public void defaultLanguageIsFirstOrEnglish() {
        assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("[]");
        assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("{");
        assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("[{code:'it_IT'},{code:'es_ES'}]");
        assertEquals("it_IT", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
    }

    @Test
    public void centreDataIsReadBackAsObjects() {
        UBSharedPreferencesHelper.setConfig("{}");
        UBSharedPreferencesHelper.setConfigLP("{}");
        UBSharedPreferencesHelper.setInfos("{}");
        UBSharedPreferencesHelper.setLexical("{}");
        assertNotNull(UBSharedPreferencesHelper.getConfig());
        assertNotNull(UBSharedPreferencesHelper.getConfigLP());
        assertNotNull(UBSharedPreferencesHelper.getInfos());
        assertNotNull(UBSharedPreferencesHelper.getLexical());
    }

    @Test
    public void missingOrMalformedCentreDataIsNull() {
        assertNull(UBSharedPreferencesHelper.getConfig());
        UBSharedPreferencesHelper.setConfig("[");
        UBSharedPreferencesHelper.setConfigLP("[");
        UBSharedPreferencesHelper.setInfos("[");
        UBSharedPreferencesHelper.setLexical("[");
        assertNull(UBSharedPreferencesHelper.getConfig());
        assertNull(UBSharedPreferencesHelper.getConfigLP());
        assertNull(UBSharedPreferencesHelper.getInfos());
        assertNull(UBSharedPreferencesHelper.getLexical());
    }

    @Test
    public void accessTokenIsReadFromFidelityPreferences() {
        assertEquals("", UBSharedPreferencesHelper.getAccessToken());
        URApplication.Companion.getInstance()
                .getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "token").apply();
        assertEquals("token", UBSharedPreferencesHelper.getAccessToken());
    }
}
