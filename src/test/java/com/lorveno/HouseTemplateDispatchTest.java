/*
 * Tests NativeDispatchProxy's open and close for self-rendered ads. loadedHouseAd builds an AdData
 * from a config map and wraps it in NativeAdData with a title and bitmap. It then registers the
 * wrapper under the ad's id. openNativeAd adds the chosen view to the slot held by ContainerHost,
 * or starts AdActivity for the page template. closeNativeAd removes the view, ends the ad and
 * drops its registration. The proxy and the AppContext ad map are process-wide, so the page test
 * clears its entries in finally.
 */
package com.lorveno;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.banner.view.BannerAdView;
import ad.bridge.AdContext;
import ad.bridge.AdData;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ContainerHost;
import ad.bridge.NativeDispatchProxy;
import ads.view.NativeAdData;
import app.crypto.AppHolder;

import com.adpage.ui.AdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** OTH-12: the hub's native dispatch hands a self-rendered ad to the house template factory, which picks its view (or its page); the hub's close takes the shown view off. */
@RunWith(RobolectricTestRunner.class)
public class HouseTemplateDispatchTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, empty slot
     * and host.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout slot = new FrameLayout(activity);
    private final AdContext host = new ContainerHost(activity, slot);

    private AdData loadedHouseAd(String type, String template, int layoutCode) {
        Application app = RuntimeEnvironment.getApplication();
        // AppHolder is given the application before any ad is built; each call to this helper does
        // it again.
        AppHolder.INSTANCE.init(app);
        HashMap<String, String> config = new HashMap<>();
        config.put("type", type);
        config.put("template", template);
        config.put("style", String.valueOf(layoutCode));
        config.put("url", token(129));
        // The map's type, template and style keys drive which view or page the factory picks.
        AdData ad = new AdData(config);
        NativeAdData data = new NativeAdData(app, ad);
        data.setTitle("Title");
        // A 16x9 bitmap gives the template an image to show.
        data.setBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // openNativeAd and findNativeAd look ads up by this id, so an ad that is not registered
        // here has nothing to open.
        NativeDispatchProxy.getInstance().putNativeAd(ad.getAdId(), data);
        return ad;
    }

    @Test
    public void aSelfRenderedBannerIsShownInItsTemplateAndClosedByTheHub() {
        AdData ad = loadedHouseAd(token(75), token(230), 5);

        assertTrue(NativeDispatchProxy.getInstance().openNativeAd(ad, host));
        // The banner template's view is added straight into the slot as its only child.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof BannerAdView);

        NativeDispatchProxy.getInstance().closeNativeAd(ad.getAdId());
        assertEquals(0, slot.getChildCount());
        // Closing also drops the registration, so the id no longer finds the ad.
        assertNull(NativeDispatchProxy.getInstance().findNativeAd(ad.getAdId()));
    }

    @Test
    public void aLogoAdWithoutItsPlaceIsShown() {
        // Built with layout code 0, the ad still gets one view in the slot.
        AdData ad = loadedHouseAd(token(75), token(123), 0);

        assertTrue(NativeDispatchProxy.getInstance().openNativeAd(ad, host));
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void anAdOfATypeTheFactoryDoesNotServeIsNotShown() {
        // An unhandled type makes open return false without touching the slot.
        AdData ad = loadedHouseAd("other", token(230), 5);

        assertFalse(NativeDispatchProxy.getInstance().openNativeAd(ad, host));
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void anAdShownThroughItsMediaViewIsTakenOffAndEndedOnClose() {
        // An empty config gives no template, so the media view set below is the view that gets
        // shown.
        AdData ad = new AdData(new HashMap<>());
        // A one-element array lets the lambda record the call, since Java lambdas cannot assign
        // local variables.
        boolean[] told = {false};
        ad.setCloseListener(() -> told[0] = true); // a network loader's close step (the CSJ express ad's destroy)
        NativeAdData data = new NativeAdData(RuntimeEnvironment.getApplication(), ad);
        data.setMediaView(new View(activity));
        NativeDispatchProxy.getInstance().putNativeAd(ad.getAdId(), data);
        assertTrue(NativeDispatchProxy.getInstance().openNativeAd(ad, host));
        assertEquals(1, slot.getChildCount());

        NativeDispatchProxy.getInstance().closeNativeAd(ad.getAdId());
        assertEquals(0, slot.getChildCount());
        assertTrue(told[0]);
        // After close, the ad itself reports STATE_CLOSED, not only its view.
        assertEquals(AdRequest.STATE_CLOSED, ad.getState());
    }

    @Test
    public void aPageTemplateAdIsShownOnItsOwnPage() {
        // the factory starts the page with the ad's id for the page template
        AdData ad = loadedHouseAd(token(75), token(204), 5);
        // A second page ad is used to check that leaving the page, rather than closing the ad,
        // also ends it.
        AdData left = loadedHouseAd(token(75), token(204), 5);
        // Both ads go into AppContext's map so AdActivity can find them by the id in its intent.
        AppContext.getInstance().getAdMap().put(ad.getAdId(), ad);
        AppContext.getInstance().getAdMap().put(left.getAdId(), left);
        try {
            AdActivity shown = Robolectric.buildActivity(AdActivity.class, pageOf(ad)).setup().get();
            assertFalse(shown.isFinishing());
            // The content view's first child is the page frame, and its one child is the ad's
            // view.
            FrameLayout content = (FrameLayout) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(1, content.getChildCount());
            // the page closes with its ad, and leaving the page closes the ad
            NativeDispatchProxy.getInstance().closeNativeAd(ad.getAdId());
            assertTrue(shown.isFinishing());
            ActivityController<AdActivity> other = Robolectric.buildActivity(AdActivity.class, pageOf(left)).setup();
            // Back press and then the full pause, stop and destroy sequence; once torn down, the
            // left ad must be closed.
            other.get().onBackPressed();
            other.pause().stop().destroy();
            assertEquals(AdRequest.STATE_CLOSED, left.getState());
        } finally {
            // These entries are removed even when an assertion fails, so no ad stays in the shared
            // map for later tests.
            AppContext.getInstance().getAdMap().remove(ad.getAdId());
            AppContext.getInstance().getAdMap().remove(left.getAdId());
            NativeDispatchProxy.getInstance().closeNativeAd(ad.getAdId());
            NativeDispatchProxy.getInstance().closeNativeAd(left.getAdId());
        }
    }

    private static Intent pageOf(AdData ad) {
        // The ad id travels under the extra key AdActivity reads.
        return new Intent(RuntimeEnvironment.getApplication(), AdActivity.class).putExtra(token(136), ad.getAdId());
    }
}
