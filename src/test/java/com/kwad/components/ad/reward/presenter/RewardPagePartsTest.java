/*
 * Robolectric tests of two parts of the reward page: the playable web view with its pre-tips, and
 * the video's tail frame. open loads an ad for scene 402 with a 3000 ms video, sets a playable
 * URL, playable style info and landing URL on its conversion info, and opens the page with the
 * given listener. The tests then click views, advance the main looper's clock, and check
 * visibilities and the intents the page started.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.ad.reward.RewardVideoActivity;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Parts of the reward page: the playable with its tips, the tail frame at the video's end. */
@RunWith(RobolectricTestRunner.class)
public class RewardPagePartsTest {
    private static final String VIDEO_URL = "http://127.0.0.1/playable.mp4";
    private static final String PLAYABLE_URL = "http://127.0.0.1/playable.html";
    private AdTestKit server;

    @Before
    public void start() throws Exception {
        String answer = AdTestKit.oneAdAnswer();
        server = AdTestKit.startServer(exchange -> answer);
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    private ActivityController<RewardVideoActivity> open(KsRewardVideoAd.RewardAdInteractionListener listener) throws Exception {
        KsRewardVideoAd ad = AdTestKit.loadRewardVideoAd(402);
        AdInfo adInfo = AdTestKit.videoAdInfo(ad, VIDEO_URL);
        // Every field is set before openRewardPage, so the page is built with the playable and the
        // landing URL.
        adInfo.adConversionInfo.playableUrl = PLAYABLE_URL;
        adInfo.adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing.html";
        // An empty AdRewardInfo is enough for the page to open with reward info present.
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        return AdTestKit.openRewardPage(ad, listener);
    }

    /** A click on the playable's tips opens the ad's landing page while the playable's page loads, then the playable. */
    @Test
    public void tipsOpenTheLandingPageUntilThePlayableLoadedThenThePlayable() throws Exception {
        // A null listener is passed, since this test checks no callbacks.
        ActivityController<RewardVideoActivity> controller = open(null);
        RewardVideoActivity page = controller.get();
        KsAdWebView playable = page.findViewById(R.id.ksad_playable_webview);
        View tips = page.findViewById(R.id.ksad_playable_pre_tips_root);

        tips.performClick();
        // Before the playable's page has loaded, the web view stays INVISIBLE and the click starts
        // AdWebViewActivityProxy for the landing page instead.
        assertEquals(View.INVISIBLE, playable.getVisibility());
        assertEquals(AdWebViewActivityProxy.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand to
        // mark the playable as loaded.
        shadowOf(playable).getWebViewClient().onPageFinished(playable, PLAYABLE_URL);
        tips.performClick();
        // Once the playable is loaded, the same click shows the web view and hides the tips.
        assertEquals(View.VISIBLE, playable.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());
        controller.pause().stop().destroy();
    }

    /** At the video's end the tail frame shows the ad; a click on its button is the host's ad click. */
    @Test
    public void tailFrameShowsAtTheEndAndItsButtonClicksTheAd() throws Exception {
        final List<String> events = new ArrayList<>();
        // Only clicks are recorded; the other callbacks are left empty.
        ActivityController<RewardVideoActivity> controller = open(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }

            @Override
            public void onPageDismiss() {
            }
        });
        ViewGroup tailFrame = controller.get().findViewById(R.id.ksad_video_tail_frame);
        assertEquals(View.GONE, tailFrame.getVisibility());

        // Four seconds pass the 3000 ms video, so the tail frame becomes visible.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tailFrame.getVisibility());
        // The frame's second child is clicked.
        tailFrame.getChildAt(1).performClick();
        assertEquals("[click]", events.toString());
        // The click opens the h5Url set in open.
        assertEquals("http://127.0.0.1/landing.html", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        controller.pause().stop().destroy();
    }

    /** The video pauses while the page is covered: the tail frame comes 3 s of showing after the start, not of time. */
    @Test
    public void videoStopsWhileThePageIsCovered() throws Exception {
        ActivityController<RewardVideoActivity> controller = open(null);
        ViewGroup tailFrame = controller.get().findViewById(R.id.ksad_video_tail_frame);
        // The page plays 1 s, then is left for 10 s, during which the tail frame stays gone.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(View.GONE, tailFrame.getVisibility());
        controller.start().resume();
        // 1 s before leaving plus 3 s after returning makes 4 s of play, past the 3000 ms video;
        // the 10 s away do not count.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tailFrame.getVisibility());
        controller.pause().stop().destroy();
    }
}
