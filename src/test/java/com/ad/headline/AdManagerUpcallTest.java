package com.ad.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ad.bridge.AdData;
import ad.bridge.AdManager2;
import ad.bridge.AdResult;
import ad.bridge.AdStatus;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native ad engine's up-calls (OTH-11): its load result and its cold-splash result reach the hub's request. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerUpcallTest {

    @Test
    public void theEnginesLoadResultIsStrippedAndReadiesTheRequestItsSplashResultShowsIt() {
        final List<String> statuses = new ArrayList<>();
        AdManager2 hub = AdManager2.getInstance();
        hub.init();
        hub.setADParamCallback(new AdManager2.AdParamCallback() {
            @Override public void onAdLoaded(AdData ad) { }
            @Override public void onAdClicked(AdData ad) { }
            @Override public void onAdDiscarded(AdData ad, int event) { }
            @Override public void onAdStatusChanged(AdData ad, AdStatus status, AdResult result) { statuses.add(status.name()); }
        });
        int id = hub.loadAD("splash", 1, 0);

        // the engine wraps its result in the two marks the bridge strips; the result names no hub ad of its own
        String content = "{\"price\":\"5\"}";
        AdManager.handleLoadResult(id, StringDecoder.token(26) + content + StringDecoder.token(163));
        assertEquals(content, hub.getReadyParam("splash").getContent());

        AdManager.onSplashOpenResult(id, 0);
        assertFalse(hub.isADReady("splash"));
        assertEquals("[LOADING, READY, SHOWING]", statuses.toString());
    }
}
