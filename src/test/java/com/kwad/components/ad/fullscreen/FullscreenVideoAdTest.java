/*
 * Each test loads one fullscreen-video ad with posId 301 from the AdTestKit server and fills in
 * its video and page info. It shows the ad from a plain host activity, then builds the
 * FullscreenVideoActivity from the intent that was recorded. The looper clock stands for playback
 * time: the shadow player reports a 3000 ms video, so idled seconds decide when the countdown,
 * skip and end card appear. The listener appends events in order, and comparing the list's string
 * checks both which callbacks came and their order.
 */
package com.kwad.components.ad.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A fullscreen-video ad loaded through the load manager opens its page, plays, ends on its end card and closes. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoAdTest {
    /**
     * The media info in start is registered for this exact data source, and videoAdInfo puts the
     * same URL into the material, so the page's player plays a video with the 3000 ms length.
     */
    private static final String VIDEO_URL = "http://127.0.0.1/video.mp4";
    private AdTestKit server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The answer is built once before the server starts, and every request gets it unchanged.
        String answer = AdTestKit.oneAdAnswer();
        server = AdTestKit.startServer(exchange -> answer);
        // MediaInfo(3000, 0) gives a 3000 ms video that finishes preparing with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The load listener fails the test on any error. The fields set after videoAdInfo give the
     * page an app name, advertiser info and the landing URL that the action-button click later
     * opens.
     */
    private KsFullScreenVideoAd load() throws Exception {
        final List<KsFullScreenVideoAd> loaded = new ArrayList<>();
        SceneImpl scene = new SceneImpl();
        scene.posId = 301;
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                loaded.addAll(ads);
            }
        });
        AdTestKit.idleUntil(() -> !loaded.isEmpty());
        assertEquals(1, loaded.size());
        // videoAdInfo edits the loaded ad's own template, so the fields set below reach the ad
        // object this method returns.
        AdInfo adInfo = AdTestKit.videoAdInfo(loaded.get(0), VIDEO_URL);
        adInfo.adBaseInfo.appName = "Ad app";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing";
        return loaded.get(0);
    }

    @Test
    public void pageOpensPlaysToItsEndCardAndCloses() throws Exception {
        KsFullScreenVideoAd ad = load();
        // Showing only records a start intent on the host's shadow and does not create the page,
        // so the test builds the page from that intent itself.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showFullScreenVideoAd(host, new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onPageDismiss() {
                events.add("dismiss");
            }
        });
        Intent pageIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenVideoActivity.class.getName(), pageIntent.getComponent().getClassName());
        ActivityController<FullscreenVideoActivity> controller = Robolectric.buildActivity(FullscreenVideoActivity.class, pageIntent).setup();
        FullscreenVideoActivity page = controller.get();
        // Idling runs posted work, so onAdShow has been called before the first assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show]", events.toString());

        View actionBar = page.findViewById(R.id.ksad_reward_action_bar);
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        // The click must be reported and must start an activity whose data ends with the h5Url
        // path set in load.
        page.findViewById(R.id.ksad_action_bar_btn).performClick();
        assertEquals("[show, click]", events.toString());
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("/landing"));
        // Pause and stop put the page in the background. Ten seconds there is more than three
        // times the video's length, yet the end card must still be hidden when the page comes
        // back.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals("the video waits while the landing page covers it", View.GONE, page.findViewById(R.id.ksad_reward_end_card).getVisibility());
        controller.start().resume();

        // The close button stays hidden during playback. Four seconds after the page resumes
        // exceeds the 3000 ms video, so the end card shows, the action bar is gone and the close
        // button is visible.
        View close = page.findViewById(R.id.ksad_end_close_btn);
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_reward_end_card).getVisibility());
        assertEquals(View.GONE, actionBar.getVisibility());

        assertEquals(View.VISIBLE, close.getVisibility());
        // the end card's replay plays the video again, counting down as before, to the end card again
        page.findViewById(R.id.ksad_end_card_replay).performClick();
        // After 2.5 s of the replay the top countdown is visible and reads 2, and three more
        // seconds bring the end card back.
        shadowOf(Looper.getMainLooper()).idleFor(2500, TimeUnit.MILLISECONDS);
        TextView countdown = page.findViewById(R.id.ksad_reward_top_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("2", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_reward_end_card).getVisibility());
        // Closing from the end card finishes the page. After teardown the events must be exactly
        // show, click, dismiss, so the replay added no second show or click.
        close.performClick();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("[show, click, dismiss]", events.toString());
    }
    @Test
    public void backAsksOnTheConfirmPageWhenTheAdInterceptsIt() throws Exception {
        // Setting retainWindowStyle to 1 on a new AdInsertScreenInfo is the setting under which
        // this test expects back to be intercepted.
        KsFullScreenVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.retainWindowStyle = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null listener is passed, so the page has to run and close without any interaction
        // callbacks.
        ad.showFullScreenVideoAd(host, null);
        ActivityController<FullscreenVideoActivity> controller =
                Robolectric.buildActivity(FullscreenVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // After one second of the 3000 ms video, the back press lands mid-play.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        controller.get().onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm != null && confirm.isShowing());
        // While the dialog is asking, the page has not moved to the end card.
        assertEquals(View.GONE, controller.get().findViewById(R.id.ksad_reward_end_card).getVisibility());
        // Confirming with the positive button, and then idling, leaves the page finishing.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void theSkipShowsOnceTheSkipTimeHasPlayedNotWhileThePageIsAwayAndAReplayAfterItCountsDown() throws Exception {
        KsFullScreenVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        // A fullScreenSkipShowTime of 2 lets the skip button appear once two seconds of the video
        // have played.
        adInfo.adStyleConfInfo.fullScreenSkipShowTime = 2;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showFullScreenVideoAd(host, null);
        ActivityController<FullscreenVideoActivity> controller =
                Robolectric.buildActivity(FullscreenVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        View skip = controller.get().findViewById(R.id.ksad_fullscreen_skip);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The trace runs as follows: 1 s played, then 5 s stopped. If the stopped time counted,
        // the skip would show right after resume, but it stays GONE and appears only 1.5 s later,
        // at 2.5 s played.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, skip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, skip.getVisibility());

        // skipped to the end card, a replay counts down again
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ksad_reward_end_card).getVisibility());
        controller.get().findViewById(R.id.ksad_end_card_replay).performClick();
        // One second into the replay the top countdown is visible again, as it was during the
        // first play.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ksad_reward_top_countdown).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void aVideoSkippedBeforeItIsReadyDoesNotPlayBehindTheEndCard() throws Exception {
        // Registering the same data source again replaces the info from start: MediaInfo(3000,
        // 500) makes preparing take 500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 500));
        List<MediaPlayer> players = new ArrayList<>();
        // Every player the page creates is collected, so the check below covers all of them and
        // not only the page's current one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        KsFullScreenVideoAd ad = load();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showFullScreenVideoAd(host, null);
        ActivityController<FullscreenVideoActivity> controller =
                Robolectric.buildActivity(FullscreenVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Back is pressed right after setup, before the 500 ms preparation ends, and the page
        // moves to the end card.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ksad_reward_end_card).getVisibility());
        // The idled second covers the end of preparation, and still no player may be playing
        // behind the end card.
        for (MediaPlayer player : players) {
            assertFalse(player.isPlaying());
        }
        // A non-empty list shows that the loop above checked at least one player.
        assertFalse(players.isEmpty());
        controller.pause().stop().destroy();
    }
}
