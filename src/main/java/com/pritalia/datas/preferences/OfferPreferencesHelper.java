/*
 * Keeps the ids of burned offers and a back-to-favorites flag in a private SharedPreferences file.
 * Burned ids are stored as a single string with ";" between them and are split back into a list on
 * every read, so each add reads, appends and rewrites the whole string. Every write uses apply.
 */
package com.pritalia.datas.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritalia.injection.ApplicationContext;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * SharedPreferences tool for offers
 */
public class OfferPreferencesHelper {

    private static final String PREF_FILE_NAME = "com.pritalia.carresenart";

    private static final String OFFERS_BOOKMARKED = "myOffers";

    private static final String OFFERS_BURNED = "burntOffers";

    private static final String BACK_TO_FAVORITES = "backToFavorites";

    private final SharedPreferences mPref;

    @Inject
    public OfferPreferencesHelper(@ApplicationContext Context context) {
        // The same file name and the "burntOffers" key are also used by
        // UBSharedPreferencesHelper.isOfferBurned, so both classes see the same ids.
        mPref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Check if the offer has been burned or not
     */
    public boolean isOfferBurned(String offerId) {
        List<String> burnedIds = getBurnedOffersIds();
        return burnedIds.contains(offerId);
    }

    public ArrayList<String> getBurnedOffersIds() {
        // With nothing stored, the empty default splits into a one-element list holding an empty
        // string rather than an empty list.
        return new ArrayList<>(Arrays.asList(mPref.getString(OFFERS_BURNED, "").split(";")));
    }

    public void addBurnedOfferId(String offerId) {
        List<String> ids = getBurnedOffersIds();
        // Nothing checks for duplicates, so adding an id that is already present stores it twice.
        ids.add(offerId);
        updateBurnedOffersIds(ids);
    }

    public void updateBurnedOffersIds(List<String> ids) {
        String toSave = StringUtils.join(";", ids);
        mPref.edit().putString(OFFERS_BURNED, toSave).apply();
    }

    public void updateGoBackToFavorite(boolean goBack) {
        mPref.edit().putBoolean(BACK_TO_FAVORITES, goBack).apply();
    }

    public boolean shouldGoBackToFavorite() {
        return mPref.getBoolean(BACK_TO_FAVORITES, false);
    }

    public void removeShouldGoBackToFavorite() {
        remove(BACK_TO_FAVORITES);
    }

    public void clear() {
        // Clears every key in this file, which includes the burned ids and the flag.
        mPref.edit().clear().apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
