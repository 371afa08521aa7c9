package com.ad.adapter;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.sdk.ad.bridge.ImageAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OTH-10 / ADS-7: the hub loads the house adapter from the assets; it hands each ad type to the vigame dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHubLoadsTheHouseAdapterAndABannerLoads() {
        ImageAdView adapter = AppContext.getInstance().findAdapter(token(2));
        assertTrue(adapter instanceof AdAdapter);

        AdRequest banner = new AdRequest(context, "house", token(25), "code");
        adapter.loadAD(banner);
        assertEquals(AdRequest.STATE_LOADED, banner.getState());
    }

    @Test
    public void unknownTypesAndOpeningWithoutAnActivityFail() {
        ImageAdView adapter = AppContext.getInstance().findAdapter(token(2));

        AdRequest unknown = new AdRequest(context, "house", "other", "code");
        adapter.loadAD(unknown);
        assertEquals(AdRequest.STATE_FAILED, unknown.getState());

        AdRequest banner = new AdRequest(context, "house", token(175), "code");
        adapter.openAD(banner, null);
        assertEquals(AdRequest.STATE_FAILED, banner.getState());
    }
}
