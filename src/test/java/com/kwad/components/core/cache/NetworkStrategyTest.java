/*
 * Runs NetworkStrategy.loadAd against a JDK HttpServer bound to a free local port. The handler
 * records the request path and body in received and replies with the current status and answer,
 * which each test sets before calling load. The kwad.sdk.host system property points the SDK at
 * that server for the test's duration. Outcome turns the asynchronous callback into a latch that
 * load waits on, so assertions run only after a result or an error has arrived.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.ResultCallback;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.HostHolder;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** An ad request goes to the ad server that the host setting names and its answer reaches the requester. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStrategyTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile; each new
     * test instance starts at 200.
     */
    private volatile int status = 200;
    private volatile String answer;
    private volatile String received;

    /**
     * Whichever callback arrives fills its own field and releases the latch.
     */
    private static final class Outcome implements ResultCallback {
        final CountDownLatch done = new CountDownLatch(1);
        AdResultData data;
        int errorCode;

        @Override
        public void onAdResult(@NonNull AdResultData adResultData, boolean fromCache) {
            data = adResultData;
            done.countDown();
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
            done.countDown();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads until end of stream so the whole request body is recorded.
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            // Stored as the path, one space, then the body text; the first test splits at the
            // first space.
            received = exchange.getRequestURI().getPath() + " " + body.toString("UTF-8");
            byte[] bytes = answer.getBytes("UTF-8");
            // The content length is the byte count of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        });
        server.start();
        System.setProperty("kwad.sdk.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so the override does not leak into later tests in the same process.
        System.clearProperty("kwad.sdk.host");
    }

    private Outcome load(SceneImpl scene) throws Exception {
        Outcome outcome = new Outcome();
        AdRequestModel model = new AdRequestModel.Builder().setImpInfo(new ImpInfo(scene)).setResultCallback(outcome).build();
        new NetworkStrategy().loadAd(model);
        // The wait is bounded at ten seconds, so a request that never calls back fails here
        // instead of hanging.
        assertTrue(outcome.done.await(10, TimeUnit.SECONDS));
        return outcome;
    }

    @Test
    public void adsFromTheServerReachTheRequesterTiedToTheScene() throws Exception {
        // Result 1, llsid 5 and two empty ad entries: both entries must become templates, and the
        // second must carry llsid 5.
        answer = "{\"result\":1,\"llsid\":5,\"impAdInfo\":[{},{}]}";
        SceneImpl scene = new SceneImpl();
        scene.posId = 77L;

        Outcome outcome = load(scene);

        // The request path must equal the path of HostHolder's ad URL, and the body must be JSON
        // with an impInfo member.
        assertTrue(received.startsWith(new java.net.URL(HostHolder.getAdUrl()).getPath() + " "));
        assertTrue(new JSONObject(received.substring(received.indexOf(" ") + 1)).has("impInfo"));
        assertEquals(2, outcome.data.getAdTemplateList().size());
        // The same scene object, not an equal one, is attached to the first processed template.
        assertSame(scene, outcome.data.getProceedTemplateList().get(0).mAdScene);
        assertEquals(5L, outcome.data.getProceedTemplateList().get(1).llsid);
        assertEquals(77L, outcome.data.getPosId());
    }

    @Test
    public void refusalsEmptyAnswersAndServerFailuresAreErrors() throws Exception {
        // A non-success result code is passed on unchanged as the error code.
        answer = "{\"result\":40001,\"errorMsg\":\"no\"}";
        assertEquals(40001, load(new SceneImpl()).errorCode);

        // A success with no ads is reported as ERROR_EMPTY rather than as an empty result.
        answer = "{\"result\":1,\"impAdInfo\":[]}";
        Outcome empty = load(new SceneImpl());
        assertEquals(AdRequestModel.ERROR_EMPTY, empty.errorCode);

        // HTTP 500 maps to ERROR_NETWORK and no data is delivered; status stays 500 only for this
        // test instance.
        status = 500;
        answer = "down";
        Outcome failed = load(new SceneImpl());
        assertEquals(NetworkStrategy.ERROR_NETWORK, failed.errorCode);
        assertEquals(null, failed.data);
    }
}
