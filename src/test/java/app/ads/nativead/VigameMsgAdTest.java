/*
 * Feeds NativeAd objects straight into AdLoadCallback.loadSuccess and checks how a msg ad reaches
 * its request. The ad arrives wrapped in NativeAdData and handed to setNativeAdData. The request
 * moves to STATE_LOADED, then to STATE_SHOWING once the registered view is attached. The second
 * test uses the hub's AdData with a native listener, marked loading first. It also drives
 * NativeAdLoader with a count of zero, so the failure path notifies the listener and fails the
 * request.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.bridge.AdData;
import ad.bridge.AdRequest;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.union.sdk.api.nativead.LikeDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ADS-7 / OTH-38: a loaded vigame "msg" ad becomes the request's native ad data; rendering it reports the show. */
@RunWith(RobolectricTestRunner.class)
public class VigameMsgAdTest {

    @Test
    public void aLoadedMsgAdFillsTheNativeDataAndItsViewReportsTheShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous request write back the data it was handed.
        final AdDataBase[] handed = new AdDataBase[1];
        // The override captures the data passed to setNativeAdData, so the test can inspect it.
        AdRequest request = new AdRequest(activity, "house", "msg", "code") {
            @Override
            public void setNativeAdData(AdDataBase data) {
                handed[0] = data;
            }
        };
        NativeAd ad = new NativeAd(activity);
        ad.setTitle("Title");
        ad.setDesc("Desc");

        // The ad goes to loadSuccess directly, with fresh AdManager and LikeDataLoader instances
        // and no network load.
        new AdLoadCallback(new AdManager(), request, new LikeDataLoader()).loadSuccess(Collections.singletonList(ad));

        assertEquals(AdRequest.STATE_LOADED, request.getState());
        NativeAdData data = (NativeAdData) handed[0];
        assertEquals("Title", data.getTitle());
        // getData returns the very NativeAd that was loaded.
        assertSame(ad, data.getData());

        FrameLayout root = new FrameLayout(activity);
        // registerView runs before setContentView; the show is reported once root is attached to
        // the window.
        data.registerView(root, Collections.singletonList(root), null);
        activity.setContentView(root);
        assertEquals(AdRequest.STATE_SHOWING, request.getState());
    }

    /** Through the hub's own request: a loaded msg ad reaches the hub's listener; a failed load ends the request. */
    @Test
    public void theHubHearsTheLoadedAdAndAFailedLoadEndsItsRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> told = new ArrayList<>();
        AdData.NativeAdListener listener = new AdData.NativeAdListener() {
            @Override
            public void onNativeAdLoaded(AdDataBase base) {
                told.add(base);
            }

            @Override
            public void onNativeAdFailed(String type, String msg) {
                told.add("failed");
            }
        };
        AdData loaded = new AdData();
        loaded.setNativeListener(listener);
        // The request is marked loading before the callback, as a request in flight would be.
        loaded.markLoading();
        NativeAd ad = new NativeAd(activity);
        ad.setTitle("Title");
        ad.setDesc("Desc");
        new AdLoadCallback(new AdManager(), loaded, new LikeDataLoader()).loadSuccess(Collections.singletonList(ad));
        assertEquals(AdRequest.STATE_LOADED, loaded.getState());
        // The loaded data is the listener's first entry, so the failure is expected at index 1.
        assertSame(ad, ((NativeAdData) told.get(0)).getData());

        AdData failing = new AdData();
        failing.setNativeListener(listener);
        failing.markLoading();
        // the loader fails a count below 1 at once
        new NativeAdLoader(activity, "code").loadAd(0, new AdLoadCallback(new AdManager(), failing, new LikeDataLoader()));
        assertEquals(AdRequest.STATE_FAILED, failing.getState());
        assertEquals("failed", told.get(1));
    }
}
