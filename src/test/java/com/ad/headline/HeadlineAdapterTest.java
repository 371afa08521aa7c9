/*
 * Tests the headline ad path, where the ad SDK has no ad to give. Starting the SDK from an ad
 * source works, while reward, splash and bidding banner loads come back failed with result type
 * "20001". A non-bidding banner is reported loaded at once. Express-ad render callbacks either
 * store the rendered size on the request or fail it. Every test initialises AppHolder with the
 * test application; the tests that load through the SDK also run AppContext.applicationOnCreate
 * and build an activity.
 */
package com.ad.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import ad.fullscreen.AdReporter;
import ad.fullscreen.BannerAdLoader;
import ad.fullscreen.ExpressAdManager;
import ad.fullscreen.ExpressInteractionListener;
import ad.fullscreen.ExpressLoadListener;
import ad.fullscreen.LoadListener;
import ad.fullscreen.RewardVideoLoader;
import ads.view.NativeAdData;
import app.crypto.AppHolder;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {

    @Test
    public void adSourceStartsThePangleSdkAndARewardLoadComesBackFromIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        HeadlineAdapter adapter = new HeadlineAdapter();
        adapter.init(activity);
        ParamStore source = new ParamStore();
        // The source JSON names the headline source and an app id, and loadAdSource must start the
        // SDK, which isInitSuccess confirms.
        source.loadFrom("{\"source\":\"headline\",\"appid\":\"5001\"}");
        adapter.loadAdSource(source);
        assertTrue(TTAdSdk.isInitSuccess());

        // the reward loader waits 2 s on its first load, then asks the SDK; the SDK's "no ad" fails the request
        AdRequest request = new AdRequest(app, "reward", "video", "9001");
        request.markLoading();
        new RewardVideoLoader().loadAd(request);
        // Idling for 2 seconds of looper time lets the delayed first load reach the SDK and the
        // SDK's answer come back. A shorter idle would leave the request still loading.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(AdRequest.STATE_FAILED, request.getState());
        assertEquals("20001", request.getResult().getType());
    }

    @Test
    public void aSplashLoadComesBackFailedFromTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Robolectric.buildActivity(Activity.class).setup();

        AdRequest request = new AdRequest(app, "splash", "splash", "9002");
        request.markLoading();
        AdReporter.getInstance().loadSplash(request);
        // A plain idle runs only tasks that are already due, so the splash load reaches the SDK
        // and fails without any delay.
        ShadowLooper.idleMainLooper();
        assertEquals(AdRequest.STATE_FAILED, request.getState());
        assertEquals("20001", request.getResult().getType());
    }

    @Test
    public void aBiddingBannerLoadsAheadAndAnyOtherIsReadyForItsShow() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Robolectric.buildActivity(Activity.class).setup();

        // a bid asks the SDK at once: its "no ad" fails the request
        AdRequest bid = new AdRequest(app, "banner", "banner", "9003");
        bid.setBidType(AdRequest.BID_TYPE_A);
        bid.markLoading();
        new BannerAdLoader().loadAd(bid);
        ShadowLooper.idleMainLooper();
        assertEquals(AdRequest.STATE_FAILED, bid.getState());

        // without a bid the banner loads when it is shown: the load reports it ready
        AdRequest request = new AdRequest(app, "banner", "banner", "9004");
        request.markLoading();
        new BannerAdLoader().loadAd(request);
        // No looper idle comes before this check, so a non-bidding banner load must report the
        // request loaded synchronously.
        assertEquals(AdRequest.STATE_LOADED, request.getState());
    }

    @Test
    public void aRenderedExpressAdLeavesItsSizeOnItsRequest() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AdRequest request = new AdRequest(app, "draw", "draw", "9005");
        // The listeners are built directly, with null for their other constructor arguments, so
        // that only the render callback is exercised.
        new ExpressInteractionListener(new ExpressLoadListener(null, request), new NativeAdData(app, request), null)
                .onRenderSuccess(new View(app), 320f, 180f);
        // The width and height are stored as strings of the floats, so 320f reads back as "320.0"
        // and 180f as "180.0".
        assertEquals("320.0", request.getExtra(StringDecoder.token(151)));
        assertEquals("180.0", request.getExtra(StringDecoder.token(201)));
    }

    @Test
    public void anExpressAdThatFailsToRenderFailsItsRequest() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AdRequest request = new AdRequest(app, "draw", "draw", "9007");
        request.markLoading();
        new ExpressInteractionListener(new ExpressLoadListener(null, request), new NativeAdData(app, request), null)
                .onRenderFail(new View(app), "render", 107);
        assertEquals(AdRequest.STATE_FAILED, request.getState());
    }

    @Test
    public void aBiddingExpressAdWithoutExtraInfoFailsItsRequestWhenRendered() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        AdRequest request = new AdRequest(app, "draw", "draw", "9006");
        request.setBidType(AdRequest.BID_TYPE_A);
        request.markLoading();
        final TTNativeExpressAd.ExpressAdInteractionListener[] listener = new TTNativeExpressAd.ExpressAdInteractionListener[1];
        // The proxy implements TTNativeExpressAd by returning null from each call. It also keeps
        // the listener passed to setExpressInteractionListener, so the test can fire the render
        // callback itself.
        TTNativeExpressAd ad = (TTNativeExpressAd) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TTNativeExpressAd.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setExpressInteractionListener")) {
                        listener[0] = (TTNativeExpressAd.ExpressAdInteractionListener) args[0];
                    }
                    return null;
                });
        // Passing the one proxied ad to onNativeExpressAdLoad has to register its interaction
        // listener; otherwise listener[0] stays null and the next line throws.
        new LoadListener(new ExpressAdManager(), request).onNativeExpressAdLoad(Collections.singletonList(ad));

        listener[0].onRenderSuccess(new View(app), 320f, 180f);
        // The request is bidding and the proxied ad carries no extra info, so a successful render
        // must fail the request instead of readying it.
        assertEquals(AdRequest.STATE_FAILED, request.getState());
    }
}
