/*
 * Each test sets the answer field and then runs a load through the SDK's load manager against an
 * AdTestKit server that @Before starts and @After stops. It waits on an Outcome that records
 * whichever callback fired. The server lambda runs on the server's thread and there reads answer
 * and updates requests and paths, which is why these fields are volatile or a copy-on-write list.
 * Ads are built as JSON under token keys, so every test depends on those keys matching what the
 * parsers read.
 */
package com.kwad.components.ad;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The host's load calls through KsAdSDK's load manager reach the local ad server and come back as ads or errors. */
@RunWith(RobolectricTestRunner.class)
public class KsLoadManagerTest {
    private AdTestKit server;
    /**
     * Each test sets this before its load call, because every request the server receives returns
     * whatever value it holds at that moment.
     */
    private volatile String answer;
    private volatile int requests;
    /**
     * Holds the path of every request of the test in arrival order; the video banner test reads
     * the last entry.
     */
    private final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * A single listener serves both banner and native loads. Each callback stores its result or
     * error code and sets done, and await polls that flag.
     */
    private static final class Outcome implements KsLoadManager.BannerAdListener, KsLoadManager.NativeAdListener {
        Object ad;
        List<KsNativeAd> ads;
        int errorCode;
        boolean done;

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            done = true;
        }

        @Override
        public void onBannerAdLoad(KsBannerAd bannerAd) {
            ad = bannerAd;
            done = true;
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> nativeAds) {
            ads = nativeAds;
            done = true;
        }

        /**
         * idleUntil gives up after ten seconds, so the assert turns a missing callback into a
         * failure instead of returning an Outcome with nothing set.
         */
        Outcome await() throws InterruptedException {
            AdTestKit.idleUntil(() -> done);
            assertTrue(done);
            return this;
        }
    }

    @Before
    public void start() throws Exception {
        // Once per process: the app id is the one the SDK init test expects.
        server = AdTestKit.startServer(exchange -> {
            requests++;
            paths.add(exchange.getRequestURI().getPath());
            return answer;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An ad as the server sends it (keys as the parsers read them): image material (featureType 2) at imageUrl. */
    private static JSONObject ad(String imageUrl) throws Exception {
        // Uses material type 2 and feature type 2. A null URL becomes an empty string in the
        // overload, and the banner tests use that as an ad without usable material.
        return ad(2, 2, imageUrl);
    }

    /**
     * Nests the feature (type and url) in a material (type and feature list), the material in an
     * ad info, and the ad info in the ad's token(48) list. The video banner test passes 1 and 1
     * here for its video material.
     */
    private static JSONObject ad(int materialType, int featureType, String url) throws Exception {
        JSONObject feature = new JSONObject().put(token(91), featureType).put(token(47), url == null ? "" : url);
        JSONObject material = new JSONObject().put(token(185), materialType).put(token(100), new JSONArray().put(feature));
        JSONObject adInfo = new JSONObject().put(token(43), material);
        return new JSONObject().put(token(48), new JSONArray().put(adInfo));
    }

    private static SceneImpl scene(long posId) {
        SceneImpl scene = new SceneImpl();
        scene.posId = posId;
        return scene;
    }

    @Test
    public void bannerLoadHandsTheFirstImageAdToTheHost() throws Exception {
        // The first ad has an empty URL, so the template handed over must be the second one. A
        // request count of 1 shows the server saw only the ad request.
        answer = AdTestKit.answer(ad(null), ad("http://127.0.0.1/banner.png"));
        Outcome outcome = new Outcome();
        KsAdSDK.getLoadManager().loadBannerAd(scene(101), outcome);

        outcome.await();
        assertEquals(1, requests);
        AdTemplate template = ((AdTemplateHolder) outcome.ad).getAdTemplate();
        assertEquals("http://127.0.0.1/banner.png", template.adInfoList.get(0).adMaterialInfo.materialFeatureList.get(0).materialUrl);
    }

    @Test
    public void videoBannerIsPreCachedBeforeItReachesTheHost() throws Exception {
        // The video URL points at the same local server, so a fetch of the video is counted and
        // shows up among the recorded paths.
        String host = System.getProperty("kwad.sdk.host");
        answer = AdTestKit.answer(ad(1, 1, host + "/video.mp4"));
        Outcome outcome = new Outcome();
        KsAdSDK.getLoadManager().loadBannerAd(scene(104), outcome);

        outcome.await();
        assertTrue(outcome.ad instanceof AdTemplateHolder);
        // The last recorded path is /video.mp4, which shows the video was requested after the ad
        // request and before the banner callback fired.
        assertEquals("/video.mp4", paths.get(paths.size() - 1));
    }

    @Test
    public void bannerWithoutImageOrVideoMaterialIsAnEmptyResult() throws Exception {
        answer = AdTestKit.answer(ad(null));
        Outcome outcome = new Outcome();
        KsAdSDK.getLoadManager().loadBannerAd(scene(102), outcome);
        // With no usable material the load ends in onError with the EMPTY code rather than in a
        // banner.
        assertEquals(NetworkError.EMPTY.errorCode, outcome.await().errorCode);
    }

    @Test
    public void nativeLoadFromSceneAndFromBidResponse() throws Exception {
        answer = AdTestKit.answer(ad("http://127.0.0.1/a.png"), ad("http://127.0.0.1/b.png"));
        Outcome byScene = new Outcome();
        KsAdSDK.getLoadManager().loadNativeAd(scene(103), byScene);
        assertEquals(2, byScene.await().ads.size());

        Outcome byBid = new Outcome();
        // Here the response JSON itself is passed as the string, and its single ad comes back as
        // one native ad.
        KsAdSDK.getLoadManager().loadNativeAd(AdTestKit.answer(ad("http://127.0.0.1/c.png")), byBid);
        assertEquals(1, byBid.await().ads.size());

        Outcome refused = new Outcome();
        // A result code that is not a success comes back as the error code unchanged: 40001 in,
        // 40001 out.
        KsAdSDK.getLoadManager().loadNativeAd("{\"result\":40001,\"errorMsg\":\"no\"}", refused);
        assertEquals(40001, refused.await().errorCode);

        Outcome none = new Outcome();
        // An empty string maps to EMPTY, while the malformed string below maps to PARSE.
        KsAdSDK.getLoadManager().loadNativeAd("", none);
        assertEquals(NetworkError.EMPTY.errorCode, none.await().errorCode);

        Outcome broken = new Outcome();
        KsAdSDK.getLoadManager().loadNativeAd("{", broken);
        assertEquals(NetworkError.PARSE.errorCode, broken.await().errorCode);
    }
}
