/*
 * Checks ShowRecordStore against the fullscreen switch and the daily maximum by writing a show
 * record straight into shared preferences. storeShows stamps the record with the current time so
 * that it counts as today's. The @After sets the static switch back to 0, because a value set in
 * one test would otherwise stay for the next.
 */
package com.kwad.components.ad.fullscreen;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.components.ad.fullscreen.cache.ShowRecordStore;
import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fullscreen daily show cap (the config's switch and maximum over the stored show record). */
@RunWith(RobolectricTestRunner.class)
public class ShowRecordStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetSwitch() {
        FullscreenConfig.fullscreenEnabledConfig.setValue(0);
    }

    private void storeShows(int count) throws Exception {
        // The record holds the current time under token(205) and the count under token(167). It is
        // stored as a string under token(104) in the token(215) preferences file, and commit
        // writes it before canShow reads it.
        JSONObject record = new JSONObject().put(token(205), System.currentTimeMillis()).put(token(167), count);
        context.getSharedPreferences(token(215), 0).edit().putString(token(104), record.toString()).commit();
    }

    @Test
    public void showsUntilTheDailyMaximumWhileTheSwitchIsOn() throws Exception {
        AdTemplate ad = new AdTemplate();
        // Before the switch is set, canShow refuses even though there is no show record.
        assertFalse(ShowRecordStore.canShow(context, ad));

        FullscreenConfig.fullscreenEnabledConfig.setValue(1);
        assertTrue(ShowRecordStore.canShow(context, ad));
        // A record at exactly the maximum already blocks the next show, so the cap counts shows
        // already made.
        storeShows(FullscreenConfig.maxShowCountConfig.getIntValue());
        assertFalse(ShowRecordStore.canShow(context, ad));
    }

    @Test
    public void recordShowCountsTodaysShows() throws Exception {
        storeShows(2);
        ShowRecordStore.recordShow(context);
        // The written record is read from file token(23) under key token(145), with its count
        // under token(169). It must hold 2 + 1 = 3, which shows recordShow added to the two shows
        // stored above.
        SharedPreferences written = context.getSharedPreferences(token(23), 0);
        assertEquals(3, new JSONObject(written.getString(token(145), null)).getInt(token(169)));
    }
}
