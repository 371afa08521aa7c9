/*
 * Each test serves one ad whose single material feature has type 1 and carries the given URL, and
 * loads it as an interstitial with posId 401. The first test shows the ad, reads the daily counter
 * after the show and again after the close, and waits for a second request. The second test checks
 * that a video's first bytes are cached from a separate material server. The third checks that an
 * empty URL ends in an error code.
 */
package com.kwad.components.ad.interstitial;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.ad.fullscreen.FullscreenVideoActivity;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.ConfigStore;
import com.kwad.sdk.core.config.e;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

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

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** An interstitial ad loaded through the load manager (its material preloaded as the config says) shows over the host's activity, counts its show and close, and tells the push manager of its show. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private static final String VIDEO_URL = "http://127.0.0.1/video.mp4";
    private AdTestKit server;
    private final List<String> events = new ArrayList<>();
    /**
     * It is increased on the server thread for each request, and the first test waits until it
     * reaches 2.
     */
    private volatile int requests;

    private List<Object> load(String materialUrl) throws Exception {
        JSONObject feature = new JSONObject().put(token(91), 1).put(token(47), materialUrl);
        JSONObject adInfo = new JSONObject().put(token(43), new JSONObject().put(token(100), new JSONArray().put(feature)));
        JSONObject ad = new JSONObject().put(token(48), new JSONArray().put(adInfo));
        String answer = AdTestKit.answer(ad);
        server = AdTestKit.startServer(exchange -> {
            requests++;
            return answer;
        });
        final List<Object> result = new ArrayList<>();
        SceneImpl scene = new SceneImpl();
        scene.posId = 401;
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                result.add(code);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                result.addAll(ads);
            }
        });
        // Returns as soon as either callback has added something, or after ten seconds with an
        // empty list.
        AdTestKit.idleUntil(() -> !result.isEmpty());
        return result;
    }

    /** The daily show/close counter (c/b) as the show and close wrote it: its keys are per call, so read as written. */
    private static JSONObject storedCounter() throws Exception {
        return new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("ksadsdk_interstitial", 0).getString("dailyCounter", null));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void adShowsOverTheActivityAndCountsShowAndClose() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<Object> loaded = load(VIDEO_URL);
        assertEquals(1, loaded.size());
        AdInfo adInfo = ((AdTemplateHolder) loaded.get(0)).getAdTemplate().adInfoList.get(0);
        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        // This test relies on adPushSwitch being true to make the show start the push ad load,
        // which the server counts as the second request.
        adInfo.adStyleConfInfo.adPushSwitch = true;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((KsInterstitialAd) loaded.get(0)).showInterstitialAd(host, new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdClosed() {
                events.add("close");
            }
        });
        Intent pageIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(FullscreenVideoActivity.class.getName(), pageIntent.getComponent().getClassName());
        ActivityController<FullscreenVideoActivity> controller = Robolectric.buildActivity(FullscreenVideoActivity.class, pageIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show]", events.toString());
        // After the show the counter's token(175) field is 1. After destroy, onAdClosed has fired
        // and the token(101) field is 1.
        assertEquals(1, storedCounter().getInt(token(175)));
        controller.pause().stop().destroy();
        assertEquals("[show, close]", events.toString());
        assertEquals(1, storedCounter().getInt(token(101)));
        // The second request can arrive after the show has returned, so the test polls until the
        // server has counted it.
        AdTestKit.idleUntil(() -> requests == 2);
        assertEquals("the interstitial's load, then the push ad's at its show", 2, requests);
        shadowOf(Looper.getMainLooper()).idle(); // the push's turn after the close ends within this test
    }

    @Test
    public void videoMaterialsFirstBytesAreCachedWhenTheConfigAsksForThem() throws Exception {
        // A separate server answers any path with 4096 zero bytes, so the size of the cached file
        // can be checked against a known body.
        HttpServer material = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        material.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        material.start();
        String url = "http://127.0.0.1:" + material.getAddress().getPort() + "/material.mp4";
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        ConfigHelper.initConfig(ServiceProvider.getContext()); // the SDK's own config load is done before the test's
        // This test relies on Bd set to 1 to turn the caching on. The finally block sets it back
        // to 0 and stops the material server even when an assert fails.
        ConfigStore.loadFromJson(new JSONObject().put("Bd", 1));
        try {
            assertEquals(1, load(url).size());
            // The cached file sits in the ksad_video folder of the cache directory and is named by
            // the MD5 of the full material URL. At least 1024 of the 4096 served bytes must be in
            // it.
            File cached = new File(new File(ServiceProvider.getContext().getCacheDir(), "ksad_video"), Md5Utils.getMD5(url));
            assertTrue(cached.length() >= 1024);
        } finally {
            ConfigStore.loadFromJson(new JSONObject().put("Bd", 0));
            material.stop(0);
        }
    }

    @Test
    public void adWithoutMaterialIsNotHandedOn() throws Exception {
        // With an empty material URL no ad reaches the listener, and the list holds a single error
        // code, -1004.
        List<Object> loaded = load("");
        assertEquals(1, loaded.size());
        assertEquals(-1004, loaded.get(0));
    }
}
