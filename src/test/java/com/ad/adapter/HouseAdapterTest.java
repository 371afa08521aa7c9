/*
 * Tests the house ad adapter that AppContext finds under a fixed key. It covers loading and
 * opening banners, videos and unknown types, and an unstarted show that leaves its ad loadable. It
 * also covers an opened banner fetched from a local MockWebServer that fills its slot and is
 * cached, and a RewardVideoAd2 that loads once its video is known and survives a rotation. The two
 * server tests call AppHolder.init and then write the server's address into the device_info
 * preferences under AdRequestManager.SERVER_KEY. After that they poll the main looper until the
 * answer arrives or ten seconds pass.
 */
package com.ad.adapter;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import ad.bridge.AdData;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ContainerHost;
import ad.rewardvideo.RewardVideoAd2;
import app.crypto.AppHolder;
import app.nativead.AdRequestManager;
import app.nativead.NativeAdLoader;
import app.util.PrefsStore;
import app.sdk.ad.bridge.ImageAdView;

import com.mqa.jdsjzh.R;
import com.qapp.appunion.sdk.newapi.VigameApiActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** OTH-10 / ADS-7: the hub loads the house adapter from the assets; it hands each ad type to the vigame dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdapterTest {

    /**
     * RuntimeEnvironment gives each test a new application, and JUnit makes a new instance of this
     * class per test, so the field follows that application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theHubLoadsTheHouseAdapterAndABannerLoads() {
        // findAdapter is typed as ImageAdView, and the instanceof check proves that the house
        // AdAdapter is the one registered under this key.
        ImageAdView adapter = AppContext.getInstance().findAdapter(token(2));
        assertTrue(adapter instanceof AdAdapter);

        AdRequest banner = new AdRequest(context, "house", token(25), "code");
        adapter.loadAD(banner);
        // No looper idle comes between loadAD and this check, so the banner's state must change
        // synchronously.
        assertEquals(AdRequest.STATE_LOADED, banner.getState());
    }

    @Test
    public void unknownTypesAndOpeningWithoutAnActivityFail() {
        ImageAdView adapter = AppContext.getInstance().findAdapter(token(2));

        AdRequest unknown = new AdRequest(context, "house", "other", "code");
        adapter.loadAD(unknown);
        assertEquals(AdRequest.STATE_FAILED, unknown.getState());

        AdRequest banner = new AdRequest(context, "house", token(175), "code");
        // A null ContainerHost leaves nowhere to show the banner, and the request must end up
        // failed.
        adapter.openAD(banner, null);
        assertEquals(AdRequest.STATE_FAILED, banner.getState());

        // a video with no loaded ad fails when opened
        AdRequest video = new AdRequest(context, "house", token(228), "code");
        adapter.openAD(video, null);
        assertEquals(AdRequest.STATE_FAILED, video.getState());
    }

    /** The hub shows a house video whose video never loaded: the adapter does nothing, and the ad's name can load again. */
    @Test
    public void aShowTheAdapterNeverBeginsLeavesTheNameLoadable() {
        AppHolder.INSTANCE.init(context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdData ad = new AdData();
        // isValid must accept this JSON, which gives the adapter and type as tokens 2 and 228 and
        // the name video_never_loaded. The same name is passed to loadAD at the end.
        assertTrue(ad.isValid("{\"" + token(100) + "\":\"9101\",\"adapter\":\"" + token(2) + "\",\"type\":\"" + token(228)
                + "\",\"name\":\"video_never_loaded\"}"));
        // The ad goes into the shared map so the hub and attachAd can find it by id. The finally
        // block takes it out again so later tests do not meet it.
        AppContext.getInstance().getAdMap().put(ad.getAdId(), ad);
        try {
            AdManager2.getInstance().onLoadEnd(ad.getAdId(), "{}", ad);
            AppContext.getInstance().attachAd(ad, new ContainerHost(activity, new FrameLayout(activity)));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // An ad state of 0 after the looper has run shows the show never began. loadAD then
            // returning a number above zero shows the name could be loaded again.
            assertEquals(0, AppContext.getInstance().getAdState(ad.getAdId()));
            assertTrue(AdManager2.getInstance().loadAD("video_never_loaded") > 0);
        } finally {
            AppContext.getInstance().getAdMap().remove(ad.getAdId());
        }
    }

    @Test
    public void anOpenedBannerComesFromTheAdServerIntoTheSlot() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one answer is queued: code 200 with a nativeList holding a single entry, id 7,
        // renderType banner, with empty image, icon and video fields.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"success\",\"data\":{\"nativeList\":[{\"id\":\"7\","
                + "\"adShow\":\"\",\"adClick\":\"\",\"title\":\"T\",\"desc\":\"D\",\"icon\":\"\",\"img\":\"\",\"video\":\"\","
                + "\"logo\":\"l\",\"package\":\"p\",\"renderType\":\"banner\",\"open\":{\"type\":\"url\",\"url\":\"\",\"param\":\"\"}}]}}"));
        server.start();
        try {
            AppHolder.INSTANCE.init(context);
            context.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
                    .putString(AdRequestManager.SERVER_KEY, server.url("/").toString()).commit();
            final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            final FrameLayout slot = new FrameLayout(activity);
            activity.setContentView(slot);
            AdRequest banner = new AdRequest(context, "house", token(175), "code7");
            banner.markLoaded(); // as the program's banners are when they open

            AppContext.getInstance().findAdapter(token(2)).openAD(banner, new ContainerHost(activity, slot));
            // The answer arrives asynchronously. Each turn sleeps 20 ms of real time and then
            // advances the paused main looper by 500 ms to run what was posted. The loop stops
            // once the slot has a child or after 10,000 ms of wall time.
            long deadline = System.currentTimeMillis() + 10000;
            while (slot.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // If the loop timed out, getChildAt(0) is null, so this line throws instead of failing
            // the assertion.
            assertEquals(R.id.u8r, slot.getChildAt(0).getId());
            assertEquals(AdRequest.STATE_SHOWING, banner.getState());
            // the answer is kept for the slot's code
            assertFalse(PrefsStore.getString(NativeAdLoader.API_PREFIX, NativeAdLoader.CACHE_KEY + "code7", "").isEmpty());
        } finally {
            // Shutting the server down in finally frees its port even when an assertion fails.
            server.shutdown();
        }
    }

    @Test
    public void aHouseRewardVideoLoadsOnceItsVideoIsReady() throws Exception {
        String video = "http://127.0.0.1:1/v.mp4";
        // MediaInfo(3000, 0) lets the shadow MediaPlayer prepare this URL with a 3000 ms duration
        // and no preparation delay, so nothing has to answer at port 1.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MockWebServer server = new MockWebServer();
        // The single entry has renderType video, and its video field is the URL registered above.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"success\",\"data\":{\"nativeList\":[{\"id\":\"8\","
                + "\"adShow\":\"\",\"adClick\":\"\",\"title\":\"T\",\"desc\":\"D\",\"icon\":\"\",\"img\":\"\",\"video\":\"" + video + "\","
                + "\"logo\":\"http://127.0.0.1:1/logo.png\",\"package\":\"p\",\"renderType\":\"video\",\"open\":{\"type\":\"url\",\"url\":\"\",\"param\":\"\"}}]}}"));
        server.start();
        try {
            AppHolder.INSTANCE.init(context);
            context.getSharedPreferences("device_info", Context.MODE_PRIVATE).edit()
                    .putString(AdRequestManager.SERVER_KEY, server.url("/").toString()).commit();
            final List<String> told = new ArrayList<>();
            RewardVideoAd2 ad = new RewardVideoAd2(context, "code8");
            ad.loadAd(new RewardVideoAd2.LoadListener() {
                @Override
                public void onAdLoaded() {
                    told.add("loaded");
                }

                @Override
                public void onAdLoadFail(String message) {
                    told.add("failed " + message);
                }
            });
            long deadline = System.currentTimeMillis() + 10000;
            // This is the same polling as above, and it ends once either load callback has added
            // an entry.
            while (told.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            // Exactly one entry, "loaded", means the load succeeded and was neither failed nor
            // reported twice.
            assertEquals("[loaded]", told.toString());

            // its page keeps the ad when the device turns (the page takes the ad's view once)
            ad.showAd((RewardVideoAd2.AdInteractionListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{RewardVideoAd2.AdInteractionListener.class}, (proxy, method, args) -> told.add(method.getName())));
            // showAd starts VigameApiActivity, which Robolectric records instead of launching. The
            // recorded intent is taken from the application's shadow to build that activity, while
            // the proxy listener records each callback it gets by its method name.
            ActivityController<VigameApiActivity> page = Robolectric.buildActivity(VigameApiActivity.class,
                    Shadows.shadowOf((android.app.Application) context).getNextStartedActivity()).setup();
            VigameApiActivity shown = page.get();
            // Setting landscape and swapping the width and height in dp makes the change look like
            // a real rotation.
            Configuration turned = new Configuration(shown.getResources().getConfiguration());
            turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
            turned.screenWidthDp = shown.getResources().getConfiguration().screenHeightDp;
            turned.screenHeightDp = shown.getResources().getConfiguration().screenWidthDp;
            // configurationChange recreates the activity unless the activity handles the change
            // itself. Getting the same instance back shows the change was handled in place, and no
            // onAdClose shows the ad stayed open.
            page.configurationChange(turned);
            assertSame(shown, page.get());
            assertFalse(shown.isFinishing());
            assertFalse(told.contains("onAdClose"));
        } finally {
            server.shutdown();
        }
    }
}
