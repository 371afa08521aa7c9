package com.kwad.components.ad;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.components.ad.reward.RewardVideoActivity;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the SDK's ad jobs: a local ad server on 127.0.0.1 that the SDK is started on, the server's answer,
 * the wait on the main looper, and a reward-video ad loaded, shaped as a video ad and opened on its page.
 */
public final class AdTestKit {
    /** What the server answers to one request. */
    public interface Answer {
        String answer(HttpExchange exchange) throws IOException;
    }

    private final HttpServer server;

    private AdTestKit(HttpServer server) {
        this.server = server;
    }

    /** Starts the server, points the SDK's requests at it (kwad.sdk.host) and starts the SDK. */
    public static AdTestKit startServer(Answer answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = answer.answer(exchange).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        System.setProperty("kwad.sdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        return new AdTestKit(server);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("kwad.sdk.host");
    }

    /** The server's answer with these ads. */
    public static String answer(JSONObject... ads) throws Exception {
        return new JSONObject().put("result", 1).put("impAdInfo", new JSONArray(Arrays.asList(ads))).toString();
    }

    /** The server's answer with one ad whose info the test fills in. */
    public static String oneAdAnswer() throws Exception {
        return answer(new JSONObject().put(token(48), new JSONArray().put(new JSONObject())));
    }

    /** Idles the main looper until done holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The loaded ad's info, given the parts a video page reads and the video at videoUrl. */
    public static AdInfo videoAdInfo(Object ad, String videoUrl) {
        AdInfo adInfo = ((AdTemplateHolder) ad).getAdTemplate().adInfoList.get(0);
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        AdInfo.AdMaterialInfo.MaterialFeature video = new AdInfo.AdMaterialInfo.MaterialFeature();
        video.featureType = 1;
        video.materialUrl = videoUrl;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adMaterialInfo.materialFeatureList.add(video);
        return adInfo;
    }

    /** The one reward-video ad the server answers for the scene posId, loaded through the load manager. */
    public static KsRewardVideoAd loadRewardVideoAd(long posId) throws Exception {
        final List<KsRewardVideoAd> loaded = new ArrayList<>();
        SceneImpl scene = new SceneImpl();
        scene.posId = posId;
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
        idleUntil(() -> !loaded.isEmpty());
        assertEquals(1, loaded.size());
        return loaded.get(0);
    }

    /** Shows the ad from a host activity and opens the page it starts. */
    public static ActivityController<RewardVideoActivity> openRewardPage(KsRewardVideoAd ad,
                                                                         KsRewardVideoAd.RewardAdInteractionListener listener) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ad.showRewardVideoAd(host, listener);
        return Robolectric.buildActivity(RewardVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }
}
