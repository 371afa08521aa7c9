package com.kwad.components.ad.fullscreen;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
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

/** KC-10: a fullscreen-video ad loaded through the load manager opens its page, plays, ends on its end card and closes. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoAdTest {
    private static final String VIDEO_URL = "http://127.0.0.1/video.mp4";
    private HttpServer server;
    private final List<String> events = new ArrayList<>();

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
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("kwad.sdk.host");
    }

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
        for (int i = 0; i < 1000 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, loaded.size());
        AdInfo adInfo = ((AdTemplateHolder) loaded.get(0)).getAdTemplate().adInfoList.get(0);
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.appName = "Ad app";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing";
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = VIDEO_URL;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adMaterialInfo.materialFeatureList.add(video);
        return loaded.get(0);
    }

    @Test
    public void pageOpensPlaysToItsEndCardAndCloses() throws Exception {
        KsFullScreenVideoAd ad = load();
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show]", events.toString());

        View actionBar = page.findViewById(R.id.ksad_reward_action_bar);
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        page.findViewById(R.id.ksad_action_bar_btn).performClick();
        assertEquals("[show, click]", events.toString());
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().endsWith("/landing"));

        View close = page.findViewById(R.id.ksad_end_close_btn);
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_reward_end_card).getVisibility());
        assertEquals(View.GONE, actionBar.getVisibility());

        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertEquals("[show, click, dismiss]", events.toString());
    }
}
