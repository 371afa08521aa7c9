package com.kwad.components.ad.reward.presenter;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.RewardVideoActivity;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.internal.api.SceneImpl;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Parts of the reward page: the playable with its tips, the tail frame at the video's end. */
@RunWith(RobolectricTestRunner.class)
public class RewardPagePartsTest {
    private static final String VIDEO_URL = "http://127.0.0.1/playable.mp4";
    private static final String PLAYABLE_URL = "http://127.0.0.1/playable.html";
    private HttpServer server;

    @Before
    public void start() throws Exception {
        JSONObject ad = new JSONObject().put(token(48), new JSONArray().put(new JSONObject()));
        byte[] answer = new JSONObject().put("result", 1).put("impAdInfo", new JSONArray().put(ad)).toString().getBytes("UTF-8");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        System.setProperty("kwad.sdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("kwad.sdk.host");
    }

    private KsRewardVideoAd load() throws Exception {
        final List<KsRewardVideoAd> loaded = new ArrayList<>();
        SceneImpl scene = new SceneImpl();
        scene.posId = 402;
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                loaded.addAll(ads);
            }
        });
        for (int i = 0; i < 1000 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, loaded.size());
        AdInfo adInfo = ((AdTemplateHolder) loaded.get(0)).getAdTemplate().adInfoList.get(0);
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.playableUrl = PLAYABLE_URL;
        adInfo.adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing.html";
        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = VIDEO_URL;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adMaterialInfo.materialFeatureList.add(video);
        return loaded.get(0);
    }

    private ActivityController<RewardVideoActivity> open(KsRewardVideoAd.RewardAdInteractionListener listener) throws Exception {
        KsRewardVideoAd ad = load();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showRewardVideoAd(host, listener);
        Intent pageIntent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RewardVideoActivity.class, pageIntent).setup();
    }

    /** A click on the playable's tips opens the ad's landing page while the playable's page loads, then the playable. */
    @Test
    public void tipsOpenTheLandingPageUntilThePlayableLoadedThenThePlayable() throws Exception {
        ActivityController<RewardVideoActivity> controller = open(null);
        RewardVideoActivity page = controller.get();
        KsAdWebView playable = page.findViewById(R.id.ksad_playable_webview);
        View tips = page.findViewById(R.id.ksad_playable_pre_tips_root);

        tips.performClick();
        assertEquals(View.INVISIBLE, playable.getVisibility());
        assertEquals(AdWebViewActivityProxy.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        shadowOf(playable).getWebViewClient().onPageFinished(playable, PLAYABLE_URL);
        tips.performClick();
        assertEquals(View.VISIBLE, playable.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());
        controller.pause().stop().destroy();
    }

    /** At the video's end the tail frame shows the ad; a click on its button is the host's ad click. */
    @Test
    public void tailFrameShowsAtTheEndAndItsButtonClicksTheAd() throws Exception {
        final List<String> events = new ArrayList<>();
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
        });
        ViewGroup tailFrame = controller.get().findViewById(R.id.ksad_video_tail_frame);
        assertEquals(View.GONE, tailFrame.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, tailFrame.getVisibility());
        tailFrame.getChildAt(1).performClick();
        assertEquals("[click]", events.toString());
        controller.pause().stop().destroy();
    }
}
