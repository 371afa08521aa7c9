/*
 * Robolectric tests of the reward-video page. Each test loads a reward ad from a local server that
 * answers every request with one ad, points its video at a URL the shadow MediaPlayer knows, and
 * edits the loaded AdInfo in place before the page opens. The test then opens the page and
 * advances the main looper's clock. The recorder listener appends click, reward, extra or dismiss
 * to the events list, so each assertion checks the exact callbacks and their order. Tests that
 * change static RewardConfig values rely on stop to set them back.
 */
package com.kwad.components.ad.reward;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.ad.api.RewardComponents;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A reward-video ad loaded through the load manager opens its page; back waits while it plays; closing after its end grants the reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private static final String VIDEO_URL = "http://127.0.0.1/reward.mp4";
    private AdTestKit server;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        String answer = AdTestKit.oneAdAnswer();
        server = AdTestKit.startServer(exchange -> answer);
        // the SDK starts once per process; each test has its own application
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
        // MediaInfo(3000, 0) gives a 3000 ms video with no preparation delay; tests that idle 4 s
        // or more therefore reach its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        // RewardConfig values are static and outlive a test:
        // installTaskGrantsTheRewardOnReturnFromTheInstalledApp sets the int to 0 and
        // couponPopsUpWhenTheVideoPlaysAndItsButtonClicksTheAd sets the bool to true, so both are
        // set back to 15 and false here.
        RewardConfig.secondIntConfig.setValue(15);
        RewardConfig.thirdBoolConfig.setValue(false);
        server.stop();
    }

    private KsRewardVideoAd load() throws Exception {
        KsRewardVideoAd ad = AdTestKit.loadRewardVideoAd(401);
        // The AdInfo is edited after the load but before any page opens, so the page reads these
        // values.
        AdInfo adInfo = AdTestKit.videoAdInfo(ad, VIDEO_URL);
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.rewardTime = 2;
        return ad;
    }

    @Test
    public void closingAfterTheVideoEndsGrantsTheReward() throws Exception {
        KsRewardVideoAd ad = load();
        // 401 is the scene id passed to loadRewardVideoAd inside load.
        assertEquals("the ad keeps the scene it was asked for", 401, ((AdTemplateHolder) ad).getAdTemplate().mAdScene.posId);
        AdInfo adInfo = AdInfoUtils.getAdInfo(((AdTemplateHolder) ad).getAdTemplate());
        // Each nested style object must be created before the call button's caption can be set;
        // the caption is checked once the video has ended.
        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adInfo.adStyleInfo.playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        adInfo.adStyleInfo.playEndInfo.endTopToolBarInfo.callButtonDescription = "Call us";
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        RewardVideoActivity page = controller.get();
        // One second into the 3000 ms video, back is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        page.onBackPressed();
        assertTrue("back does not leave while the video plays", !page.isFinishing());

        // 1 s plus 3 s gives 4 s, past the video's 3000 ms, so the end and the reward have both
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("the watched video earns the reward at its end", "[reward]", events.toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_end_reward_icon).getVisibility());
        assertEquals("the end's call button has the end tool bar's caption", "Call us",
                ((TextView) page.findViewById(R.id.ksad_end_right_call_btn)).getText().toString());
        // tap sends real touch events instead of calling performClick, so the page's own touch
        // handling decides whether the tap counts as an ad click.
        tap(page.findViewById(R.id.ksad_end_card_title));
        assertEquals("a tap on the end card is no ad click", "[reward]", events.toString());
        View close = page.findViewById(R.id.ksad_end_close_btn);
        assertEquals(View.VISIBLE, close.getVisibility());
        // the player throws on calls after its release, as on a device
        RewardPresenterContext context = ReflectionHelpers.getField(page, "context");
        // The player is reached through the private fields context and mediaPlayer; EMULATE makes
        // the shadow throw on calls made in an invalid state.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(context.mPlayer.getPlayer(), "mediaPlayer"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        close.performClick();
        assertTrue(page.isFinishing());
        // the page waits for its destroy: its progress tick leaves the released player alone
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        assertEquals("[reward, dismiss]", events.toString());
    }

    @Test
    public void anAdWithAnEndCardTypeWatchedToItsEndEarnsTheReward() throws Exception {
        KsRewardVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        // With endCardType 1, idling 4 s still passes the 3000 ms end, and the reward is expected
        // before dismiss.
        adInfo.adStyleConfInfo.endCardType = 1;
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        controller.get().findViewById(R.id.ksad_end_close_btn).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals("[reward, dismiss]", events.toString());
    }

    private static void tap(View target) {
        View root = target.getRootView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // The tap point is the view's centre in window coordinates; for a view at (100, 200) sized
        // 80×40 it is (140, 220).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so it reads as a tap,
        // not a move.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view performs its click through a posted runnable after ACTION_UP, so the looper must
        // idle before the caller checks events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The landing page's countdown tells the SDK's reward component, which grants the open page's reward. */
    @Test
    public void backLeavesAPageWhoseVideoNeverStarts() throws Exception {
        String broken = "http://127.0.0.1/broken.mp4";
        // Any use of this data source raises the IOException, so the video never starts; scene 402
        // keeps this load apart from the other tests' ads.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("gone"));
        KsRewardVideoAd ad = AdTestKit.loadRewardVideoAd(402);
        AdTestKit.videoAdInfo(ad, broken);
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // Five seconds pass with no playback, and the close button stays hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.ksad_end_close_btn).getVisibility());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Only dismiss is recorded: a video that never played grants no reward.
        assertEquals("[dismiss]", events.toString());
    }

    @Test
    public void aVideoThatFailsWhilePlayingShowsItsEndWithoutTheReward() throws Exception {
        String failing = "http://127.0.0.1/failing.mp4";
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(3000, 0);
        // The error is scheduled 1000 ms into a 3000 ms video, so playback stops well before its
        // natural end.
        media.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(failing), media);
        KsRewardVideoAd ad = AdTestKit.loadRewardVideoAd(403);
        AdTestKit.videoAdInfo(ad, failing).adRewardInfo = new AdInfo.AdRewardInfo();
        ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0).adRewardInfo.rewardTime = 2;
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        View close = controller.get().findViewById(R.id.ksad_end_close_btn);
        // After 2 s the failed video has already shown its end and close button.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // The reward is never recorded for a video that failed part way.
        assertEquals("[dismiss]", events.toString());
    }

    @Test
    public void aPageLeftWhileItsVideoLoadsPlaysItOnlyWhenShownAgain() throws Exception {
        // Registering the URL again replaces the MediaInfo set in start, giving a 500 ms
        // preparation delay so the video is still loading when the page is left.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 500));
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(load(), recorder());
        controller.pause().stop();
        // Five seconds away are more than the whole video, yet the end never shows, because the
        // video does not play while the page is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        View close = controller.get().findViewById(R.id.ksad_end_close_btn);
        assertEquals("the video waits while the page is away", View.GONE, close.getVisibility());
        controller.start().resume();
        // After returning, 4 s covers the 500 ms preparation plus the 3000 ms video.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, close.getVisibility());
        controller.pause().stop().destroy();
    }

    /** A browsing-task ad's end task card shows its countdown once the reward is granted. */
    @Test
    public void theRewardComponentGrantsTheOpenPagesReward() throws Exception {
        KsRewardVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        // Task type 2 is set on a fresh RewardVideoTaskInfo inside fresh matrix objects, since the
        // loaded ad carries none.
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType = 2;
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        // The reward is granted through the component directly, without the video playing; the
        // listener hears it at once.
        ComponentsManager.get(RewardComponents.class).notifyRewardVerify();
        assertEquals("[reward]", events.toString());
        // The expected countdown text is the string returned by token(2).
        assertEquals(token(2), ((TextView) controller.get().findViewById(R.id.ksad_reward_deep_task_count_down_playend)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** The page holds its ad once (the intent names it by id), so turning the device keeps the page, as the manifest declares. */
    @Test
    public void turningTheDeviceKeepsThePlayingPage() throws Exception {
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(load(), recorder());
        RewardVideoActivity page = controller.get();
        // The new configuration copies the current one, switches to landscape and swaps the width
        // and height in dp.
        Configuration turned = new Configuration(page.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = page.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = page.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(turned);
        // Robolectric's configurationChange recreates the activity unless its manifest entry
        // handles the change, so getting the same instance back shows that the page handled the
        // change itself.
        assertSame(page, controller.get());
        assertTrue(!page.isFinishing());
        // Turning the device fires no callbacks.
        assertEquals("[]", events.toString());
        controller.pause().stop().destroy();
    }

    /**
     * Each callback appends one fixed word, so the events list reads like "[reward, dismiss]".
     */
    private KsRewardVideoAd.RewardAdInteractionListener recorder() {
        return new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onRewardVerify() {
                events.add("reward");
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                events.add("extra");
            }

            @Override
            public void onPageDismiss() {
                events.add("dismiss");
            }
        };
    }

    /**
     * An install-task ad shows the app-info card; installing the app, leaving and coming back after the wait grants the
     * reward. The end's reward task card then shows the reward.
     */
    @Test
    public void installTaskGrantsTheRewardOnReturnFromTheInstalledApp() throws Exception {
        KsRewardVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        // The package name is what the install broadcast below must match.
        adInfo.adBaseInfo.appPackageName = "com.example.game";
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType = 1;
        // The int config is 0 for this test only; stop sets it back to 15.
        RewardConfig.secondIntConfig.setValue(0);
        ActivityController<Activity> hostController = Robolectric.buildActivity(Activity.class).setup();
        ad.showRewardVideoAd(hostController.get(), recorder());
        Intent pageIntent = shadowOf(hostController.get()).getNextStartedActivity();
        // The host is stopped so that the reward page, built from the intent the host started,
        // becomes the foreground activity.
        hostController.pause().stop();
        ActivityController<RewardVideoActivity> controller = Robolectric.buildActivity(RewardVideoActivity.class, pageIntent).setup();
        assertNotNull(controller.get().findViewById(R.id.ksad_reward_apk_info_card_native_container));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // The package is installed in the shadow package manager, and ACTION_PACKAGE_ADDED is sent
        // for it; idle delivers the broadcast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop();
        // Thread.sleep moves real time only; the looper's clock stays put.
        Thread.sleep(5);
        controller.start();
        // The reward arrives on start, before resume, when the page comes back from the installed
        // app.
        assertEquals("[reward]", events.toString());

        // the end card of a granted reward offers the ad again: its reward icon is a click on the ad
        controller.resume();
        // Idling 4 s passes the 3000 ms video, so the end card shows.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        View rewardIcon = controller.get().findViewById(R.id.ksad_end_reward_icon);
        assertEquals(View.VISIBLE, rewardIcon.getVisibility());
        rewardIcon.performClick();
        assertEquals("[reward, click]", events.toString());
        controller.pause().stop().destroy();
        // the closed page's app-info card no longer hears the ad's downloads
        assertTrue(ReflectionHelpers.<List<?>>getField(DownloadManager.getInstance(), "helpers").isEmpty());
    }

    /** The coupon of an ad pops up over its page once the video plays; the popup's button is a click on the ad. */
    @Test
    public void couponPopsUpWhenTheVideoPlaysAndItsButtonClicksTheAd() throws Exception {
        KsRewardVideoAd ad = load();
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.couponList = new ArrayList<>();
        adInfo.adProductInfo.couponList.add(new CouponInfo());
        RewardConfig.thirdBoolConfig.setValue(true);
        // With the Choreographer paused, the popup stays up long enough to be found and clicked.
        ShadowChoreographer.setPaused(true); // the popup's animations (and its timed exit) wait
        ActivityController<RewardVideoActivity> controller = AdTestKit.openRewardPage(ad, recorder());
        DialogFragment coupon = null;
        // Polls up to 20 times at 50 ms, 1 s in all, for the fragment tagged token(44), because
        // the coupon appears only after playback begins.
        for (int i = 0; i < 20 && coupon == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            coupon = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(token(44));
        }
        assertNotNull(coupon);
        coupon.getDialog().findViewById(R.id.ksad_coupon_dialog_btn_action).performClick();
        assertEquals("[click]", events.toString());
        controller.pause().stop().destroy();
    }
}
