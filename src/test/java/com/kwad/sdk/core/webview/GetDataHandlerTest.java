/*
 * Drives GetDataHandler through a JsHandlerRegistry as a page would. The first test serves a local
 * HttpServer and sends JSON params naming the method "post", the server URL and a JSON body. It
 * checks that the server sees a POST with that body and that the callback answers once. The second
 * passes text that is not JSON and expects an error with code -1. Both record answers in the
 * shared list as "ok" or "error" plus the code.
 */
package com.kwad.sdk.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.GetDataHandler;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.sun.net.httpserver.HttpServer;
import com.u.boh.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GetDataHandlerTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final List<String> answers = new ArrayList<>();
    private final JsCallback callback = new JsCallback() {
        @Override
        public void onSuccess(JsonModel result) {
            answers.add("ok");
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error " + code);
        }
    };

    @Test
    public void aPagesDataRequestIsPostedToItsUrlAndAnswered() throws Exception {
        // Capacity 1: a second request would make add throw inside the server's handler.
        final BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/card", exchange -> {
            // The \A delimiter makes next() return the whole request body as one token.
            received.add(exchange.getRequestMethod() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        try {
            JsHandlerRegistry registry = new JsHandlerRegistry();
            GetDataHandler handler = new GetDataHandler();
            registry.addHandler(handler);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/card";
            registry.call(handler.getKey(), new JSONObject().put(StringDecoder.token(217), "post").put(StringDecoder.token(194), url)
                    .put(StringDecoder.token(18), new JSONObject().put("id", 9).toString()).toString(), callback);
            // poll waits up to 20 s and returns null on timeout, which fails the comparison.
            assertEquals("POST {\"id\":9}", received.poll(20, TimeUnit.SECONDS));
            // The answer may come after the response on the main looper, so each round idles it;
            // 500 rounds of 20 ms give about 10 s.
            for (int i = 0; i < 500 && answers.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, answers.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void paramsThatAreNoJsonAreAnsweredWithAnError() {
        JsHandlerRegistry registry = new JsHandlerRegistry();
        GetDataHandler handler = new GetDataHandler();
        registry.addHandler(handler);
        // No server is needed here, and the answer is checked at once, so the error must come back
        // before call returns.
        registry.call(handler.getKey(), "not json", callback);
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).equals("error -1"));
    }
}
