/*
 * Exercises the mediation adapter for one ad SDK through AdRequest objects. setUp readies the app
 * holders, builds a resumed bare Activity and calls BaiduAdapter.init. The load helper creates a
 * request of a given type, marks it loading, passes it to loadAD and idles the main looper for a
 * second. The early tests assert only the final state and result type of loads that end without an
 * ad. The last two drive the loader callbacks by hand to follow bidding.
 */
package com.dornelia.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import ad.express.AdSdkInitializer;
import ad.express.ExpressAdCallback;
import ad.express.ExpressAdLoader;
import ad.express.SplashAdManager;
import app.crypto.AppHolder;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.u.boh.StringDecoder;

import org.junit.Before;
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
public class BaiduAdapterTest {

    private Application app;
    private BaiduAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        // AppContext receives the application before the adapter is created, and init then gets an
        // Activity that setup has brought to the resumed state.
        AppContext.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new BaiduAdapter();
        adapter.init(activity);
    }

    private AdRequest load(int typeKey) {
        // The network tag and placement id are fixed; only the type, decoded from the given token
        // number, changes between tests.
        AdRequest request = new AdRequest(app, "baidu", StringDecoder.token(typeKey), "7001");
        // Each request starts in the loading state, which is what the later state assertions move
        // away from.
        request.markLoading();
        adapter.loadAD(request);
        // Gives callbacks posted to the main looper up to one second of simulated time to settle
        // the request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return request;
    }

    @Test
    public void adSourceStartsTheSdkAndAFeedLoadComesBackNoAd() {
        // The flag is static and may have been left true by an earlier test, so it is reset to see
        // loadAdSource set it.
        AdSdkInitializer.initialized = false;
        ParamStore source = new ParamStore();
        source.loadFrom("{\"source\":\"baidu\",\"appid\":\"b0001\"}");
        adapter.loadAdSource(source);
        assertTrue(AdSdkInitializer.initialized);

        AdRequest feed = load(32);
        assertEquals(AdRequest.STATE_FAILED, feed.getState());
        assertEquals("3040", feed.getResult().getType());
    }

    @Test
    public void aSplashLoadComesBackFailed() {
        AdRequest splash = load(233);
        assertEquals(AdRequest.STATE_FAILED, splash.getState());
        assertEquals(StringDecoder.token(59), splash.getResult().getType()); // the splash loader's own failure
    }

    @Test
    public void anInterstitialLoadWithNoAdFails() {
        assertEquals(AdRequest.STATE_FAILED, load(45).getState());
    }

    @Test
    public void aRewardLoadComesBackFailedAndAnUnknownTypeFailsAtOnce() {
        AdRequest reward = load(0);
        assertEquals(AdRequest.STATE_FAILED, reward.getState());

        // banner is a literal type with no looper idling after loadAD, so the failure asserted
        // below happens synchronously inside loadAD.
        AdRequest unknown = new AdRequest(app, "baidu", "banner", "7002");
        unknown.markLoading();
        adapter.loadAD(unknown);
        assertEquals(AdRequest.STATE_FAILED, unknown.getState());
        // the reward failed in its loader, not in the adapter's branch for unknown types
        assertNotEquals(unknown.getResult().getMessage(), reward.getResult().getMessage());
    }

    @Test
    public void aBiddingTemplateAdWithoutAPriceRendersAndIsReadyOnceItWins() {
        AdRequest request = new AdRequest(app, "baidu", "draw", "7003");
        // As a bidding request it is settled through onBidResult, which the test calls after
        // rendering.
        request.setBidType(AdRequest.BID_TYPE_A);
        request.markLoading();
        final ExpressResponse.ExpressInteractionListener[] listener = new ExpressResponse.ExpressInteractionListener[1];
        // A java.lang.reflect.Proxy implements ExpressResponse. It keeps the interaction listener
        // the loader installs and answers getECPMLevel with an empty string, so the ad carries no
        // price. Every other method returns null.
        ExpressResponse ad = (ExpressResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ExpressResponse.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("setInteractionListener")) {
                        listener[0] = (ExpressResponse.ExpressInteractionListener) args[0];
                    }
                    return method.getName().equals("getECPMLevel") ? "" : null;
                });
        // onNativeLoad hands the single ad to the callback, which must install its interaction
        // listener, or listener[0] stays null and the next line throws.
        new ExpressAdCallback(new ExpressAdLoader(), request).onNativeLoad(Collections.singletonList(ad));

        // Render success goes through the listener the loader set on the ad, with a 320 by 180
        // size.
        listener[0].onAdRenderSuccess(new View(app), 320f, 180f);
        request.onBidResult(true);
        assertEquals(AdRequest.STATE_LOADED, request.getState());
    }

    @Test
    public void aSplashBidIsSettledOnTheRequestThatLoadedIt() {
        // One SplashAdManager serves both requests, so each bid must stay tied to the request that
        // loaded it, not to the latest one.
        SplashAdManager splash = new SplashAdManager();
        AdRequest first = new AdRequest(app, "baidu", "splash", "7004");
        first.setBidType(AdRequest.BID_TYPE_A);
        splash.loadAd(first);
        // Calls the manager's listener field directly to report that the first splash ad loaded.
        splash.listener.onADLoaded();
        // a second load starts before the first bid is settled
        AdRequest second = new AdRequest(app, "baidu", "splash", "7005");
        second.markLoading();
        splash.loadAd(second);

        first.onBidResult(true);
        assertEquals(AdRequest.STATE_LOADED, first.getState());
        // Settling the first request's win leaves the second, loaded later by the same manager,
        // still loading.
        assertEquals(AdRequest.STATE_LOADING, second.getState());
    }
}
