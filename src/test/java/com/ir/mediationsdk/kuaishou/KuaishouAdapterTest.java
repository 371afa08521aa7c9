/*
 * Runs the adapter for one ad SDK against a local com.sun.net.httpserver server that answers every
 * path with a JSON body holding an empty ad list. The kwad.sdk.host system property points the SDK
 * at that server. The test checks three things in order. A load before loadAdSource stays loading.
 * loadAdSource sets both the agent flag and the SDK's own initialized state. A later interstitial
 * load ends failed with the SDK's empty-result code.
 */
package com.ir.mediationsdk.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import ads.kuaishou.agent.impl.AdLiveResult;
import app.crypto.AppHolder;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.components.core.request.model.AdRequestModel;
import com.u.boh.StringDecoder;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void adSourceStartsTheSdkAndAnInterstitialLoadComesBackNoAd() throws Exception {
        // the SDK's server answers with no ad
        byte[] answer = "{\"result\":1,\"impAdInfo\":[]}".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back through getAddress when the host
        // property is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length is the exact byte count, so the client reads the whole body
            // after one write and close.
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        System.setProperty("kwad.sdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        adapter.init(activity);

        // before the ad source starts the SDK a load is not taken
        AdRequest early = new AdRequest(app, "ks", StringDecoder.token(4), "8001");
        early.markLoading();
        adapter.loadAD(early);
        // Before the SDK is started the adapter neither loads nor fails the request, so it stays
        // as markLoading left it.
        assertEquals(AdRequest.STATE_LOADING, early.getState());

        ParamStore source = new ParamStore();
        source.loadFrom("{\"source\":\"kuaishou\",\"appid\":\"app-1\"}");
        adapter.loadAdSource(source);
        assertTrue(AdLiveResult.initialized && KsAdSDK.isInitialized());

        AdRequest interstitial = new AdRequest(app, "ks", StringDecoder.token(4), "8001");
        interstitial.markLoading();
        adapter.loadAD(interstitial);
        // The HTTP answer arrives on other threads, so the loop drains the main looper and sleeps
        // 10 ms, at most 1000 times, until the state leaves STATE_LOADING.
        for (int i = 0; i < 1000 && interstitial.getState() == AdRequest.STATE_LOADING; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        server.stop(0);
        System.clearProperty("kwad.sdk.host");
        assertEquals(AdRequest.STATE_FAILED, interstitial.getState());
        // The result type is AdRequestModel.ERROR_EMPTY as a string, matching the empty impAdInfo
        // the server sent.
        assertEquals(String.valueOf(AdRequestModel.ERROR_EMPTY), interstitial.getResult().getType());
    }
}
