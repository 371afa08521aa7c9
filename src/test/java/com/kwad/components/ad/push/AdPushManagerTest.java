/*
 * Robolectric tests of the push ad that follows a closed ad. The first test checks that the push
 * gate shuts while an AdWebViewActivityProxy exists and reopens once it is destroyed. The second
 * serves the same canned answer to every request from a local test server and loads a reward ad
 * with push switched on and a 2 s delay. It then shows and closes that ad's page and checks that
 * an OverlayView card joins the host's content only after the delay, and that the card's tap and
 * close behave. A shared request counter tells the test when both loads have happened.
 */
package com.kwad.components.ad.push;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.ad.reward.RewardVideoActivity;
import com.kwad.components.core.overlay.OverlayView;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.ConfigFileReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

/** When a loaded ad that allows a push (here a reward ad) closes, a push ad is loaded and goes over the current activity after the ad's delay, shows that ad, opens it at a tap and goes at its close; none while an SDK page is open. */
@RunWith(RobolectricTestRunner.class)
public class AdPushManagerTest {
    private AdTestKit server;
    private static final String VIDEO_URL = "http://127.0.0.1/reward.mp4";
    private static final String LANDING_URL = "http://127.0.0.1/shop";
    /**
     * Counts every request the server answers; it is volatile so the polling loop on the test
     * thread sees increments made by the handler, which may run on another thread.
     */
    private volatile int requests;

    @After
    public void stop() {
        // noPushWhileAnSdkPageIsOpen never starts a server, so server is still null after that
        // test.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void noPushWhileAnSdkPageIsOpen() {
        AdPushManager manager = AdPushManager.getInstance();
        assertTrue(manager.isPushAllowed());
        // Only create() is driven, so the page is created but never started or resumed, and that
        // alone already closes the gate.
        ActivityController<AdWebViewActivityProxy> page = Robolectric.buildActivity(AdWebViewActivityProxy.class).create();
        assertFalse(manager.isPushAllowed());
        page.destroy();
        assertTrue(manager.isPushAllowed());
    }

    @Test
    public void pushAdFollowsAClosedRewardAdOverTheCurrentActivity() throws Exception {
        // The response is built from keys obtained through token(n). Its nested objects carry the
        // template, the description, the advertiser's name and the landing URL that the card's
        // assertions check later.
        JSONObject pushTk = new JSONObject().put(token(76), "push-template");
        JSONObject matrix = new JSONObject().put(token(137), new JSONObject().put(token(219), pushTk));
        JSONObject adInfo = new JSONObject().put(token(162), matrix)
                .put(token(112), new JSONObject().put(token(143), "Fresh fruit, delivered"))
                .put(token(43), new JSONObject().put(token(197), "Fruit Shop"))
                .put(token(27), new JSONObject().put(token(182), LANDING_URL));
        // The one answer, holding the number 2 and a one-element ad list, is returned for every
        // request, so the reward ad's load and the push ad's load both receive this ad.
        final String answer = AdTestKit.answer(new JSONObject().put(token(3), 2).put(token(48), new JSONArray().put(adInfo)));
        server = AdTestKit.startServer(exchange -> {
            requests++;
            return answer;
        });
        // The lifecycle manager must see the host and the reward page come and go, because the
        // push is placed over whichever activity is current.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        // Registers a 3000 ms video with no preparation delay, so the shadow MediaPlayer knows
        // this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        KsRewardVideoAd ad = AdTestKit.loadRewardVideoAd(401);
        AdInfo info = AdTestKit.videoAdInfo(ad, VIDEO_URL);
        info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        info.adStyleConfInfo.adPushSwitch = true;
        // The 2 s delay is what the idleFor(1900) and idleFor(200) steps below straddle.
        info.adStyleConfInfo.adPushShowAfterTime = 2;

        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup content = host.get().findViewById(android.R.id.content);
        int before = content.getChildCount();
        ad.showRewardVideoAd(host.get(), null);
        // Robolectric does not launch started activities, so the reward page is built from the
        // intent that the host recorded.
        ActivityController<RewardVideoActivity> page = Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(host.get()).getNextStartedActivity()).setup();
        ThreadPoolExecutor network = (ThreadPoolExecutor) GlobalThreadPools.getExecutor();
        // Runs at most 2000 rounds of main-looper idle plus a 10 ms sleep, roughly 20 s. It stops
        // once two requests have arrived and no network task is still running, because a request
        // is counted before its response has been handled.
        for (int i = 0; i < 2000 && (requests < 2 || network.getActiveCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("the reward ad's load, then the push ad's", 2, requests);

        // Closing the reward page and bringing the host back makes the host the current activity,
        // and that starts the push's wait.
        page.pause().stop().destroy();
        host.pause().resume();
        // At 1900 ms, still short of the 2 s delay, no card has been added; 200 ms more gives 2100
        // ms, which is past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(before, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(content.getChildAt(before) instanceof OverlayView);
        // Showing the push records a positive last-push time.
        assertTrue(ConfigFileReader.getLastAdPushTime() > 0);
        // the card shows the push ad: its advertiser's name and its description; a tap opens its landing page
        View card = content.getChildAt(before);
        assertEquals("Fruit Shop", ((TextView) card.findViewById(R.id.ksad_push_ad_title)).getText().toString());
        assertEquals("Fresh fruit, delivered", ((TextView) card.findViewById(R.id.ksad_push_ad_desc)).getText().toString());
        card.findViewById(R.id.ksad_push_ad_card).performClick();
        // The landing page is started from the application context, not from the host, so the
        // application's shadow holds the intent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse(LANDING_URL), opened.getData());
        // its close takes it away and ends the push
        card.findViewById(R.id.ksad_push_ad_close).performClick();
        assertEquals(before, content.getChildCount());
        assertFalse(PushAdHelper.getInstance().isShowing());
    }
}
