/*
 * Checks under Robolectric how OfferPreferencesHelper, built on the running application, stores
 * burned offer ids and a back-to-favourites flag. The tests expect the ids to be visible through
 * UBSharedPreferencesHelper too, an update to replace the whole list, and clear to wipe the
 * gateway token as well.
 */
package com.pritalia.datas.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.URApplication;
import com.pritalia.helper.UBSharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OfferPreferencesHelperTest {

    private final OfferPreferencesHelper helper = new OfferPreferencesHelper(URApplication.Companion.getInstance());

    @Test
    public void burnedOffersAreListedAndSeenByBothHelpers() {
        helper.addBurnedOfferId("a");
        helper.addBurnedOfferId("b");
        assertTrue(helper.getBurnedOffersIds().containsAll(Arrays.asList("a", "b")));
        assertTrue(helper.isOfferBurned("b"));
        assertTrue(UBSharedPreferencesHelper.isOfferBurned("a"));
    }

    @Test
    public void burnedOffersRules() {
        helper.addBurnedOfferId("a");
        assertFalse(helper.isOfferBurned("c"));
        assertFalse(UBSharedPreferencesHelper.isOfferBurned("c"));

        // The update replaces the list rather than adding to it, so a is gone afterwards.
        helper.updateBurnedOffersIds(Collections.singletonList("x"));
        assertEquals(Collections.singletonList("x"), helper.getBurnedOffersIds());
        assertFalse(helper.isOfferBurned("a"));

        UBSharedPreferencesHelper.setGatewayToken("jwt");
        // clear also resets the gateway token, which then reads as an empty string.
        helper.clear();
        assertFalse(helper.isOfferBurned("x"));
        assertEquals("", UBSharedPreferencesHelper.getGatewayToken());
    }

    @Test
    public void backToFavoritesFlagIsSetReadAndRemoved() {
        // The flag is false before any update.
        assertFalse(helper.shouldGoBackToFavorite());
        helper.updateGoBackToFavorite(true);
        assertTrue(helper.shouldGoBackToFavorite());
        helper.removeShouldGoBackToFavorite();
        assertFalse(helper.shouldGoBackToFavorite());
    }
}
