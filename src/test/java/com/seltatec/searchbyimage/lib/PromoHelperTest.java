/*
 * Checks how PromoHelper stores seen promo ids as a JSON list under "promo_messages" in the
 * default preferences, its URL check, and its two-step rating dialog. Stored text is read back
 * with Gson: an absent or empty value gives null, and malformed text surfaces to the caller as
 * JsonSyntaxException. The dialog tests click a button, then idle the main looper so the follow-up
 * dialog or store intent has appeared before they assert.
 */
package com.seltatec.searchbyimage.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PromoHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void store(String json) {
        // Writes raw text under the key that loadPromoMessages reads, bypassing savePromoMessages
        // so that broken JSON can be stored.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("promo_messages", json).commit();
    }

    @Test
    public void seenPromoIdsAreSavedAndReadBack() {
        assertNull(PromoHelper.loadPromoMessages(activity));
        PromoHelper.savePromoMessages(activity, new ArrayList<>(Arrays.asList("7", "9")));
        assertEquals(Arrays.asList("7", "9"), PromoHelper.loadPromoMessages(activity));
    }

    @Test
    public void brokenOrEmptyStoredJson() {
        store("");
        assertNull(PromoHelper.loadPromoMessages(activity));
        // An unclosed array, text trailing a complete array, and an object where a list is
        // expected all throw instead of returning null.
        store("[\"7\"");
        assertThrows(JsonSyntaxException.class, () -> PromoHelper.loadPromoMessages(activity));
        store("[\"7\"] [");
        assertThrows(JsonSyntaxException.class, () -> PromoHelper.loadPromoMessages(activity));
        store("{\"id\": 1}");
        assertThrows(JsonSyntaxException.class, () -> PromoHelper.loadPromoMessages(activity));
    }

    @Test
    public void isValidUrl() {
        assertEquals(true, PromoHelper.isValidUrl("https://uploads.example/app/a.jpg"));
        // A URL needs a scheme, and a space inside the host makes it invalid.
        assertEquals(false, PromoHelper.isValidUrl("uploads.example/a.jpg"));
        assertEquals(false, PromoHelper.isValidUrl("http://not a url"));
    }

    @Test
    public void ratingChainEndsInTheStore() {
        new PromoHelper().showDialog(activity, "Quick Feedback", "Useful?", "Yes, it works", "No", 1);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quick Feedback", shadowOf(first).getTitle().toString());
        // A positive answer to the first dialog closes it and opens "Please Rate"; a positive
        // answer there opens the app's store page and closes that dialog too.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Rate", shadowOf(second).getTitle().toString());
        assertEquals(false, first.isShowing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.seltatec.searchbyimage", store.getDataString());
        assertEquals(false, second.isShowing());
    }

    @Test
    public void ratingNoOnlyCloses() {
        new PromoHelper().showDialog(activity, "Quick Feedback", "Useful?", "Yes, it works", "No", 1);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer closes the dialog and starts no activity.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(false, first.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
