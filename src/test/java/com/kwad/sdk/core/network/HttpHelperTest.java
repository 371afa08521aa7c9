/*
 * Runs a JDK HttpServer on a free loopback port, with an /echo handler that records "METHOD:body"
 * and sends the same text back. The tests then drive HttpHelper's GET, JSON POST and download
 * calls against it. setUp starts a fresh server for each test and tearDown stops it with no delay.
 * The last test uses a port that no server listens on, to check the failure result.
 */
package com.kwad.sdk.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;
    /**
     * The server's handler thread adds to this list, and the test reads it after the helper calls
     * have returned.
     */
    private final java.util.List<String> received = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the operating system choose a free port, and base is built from the port
        // that was actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            // The \A delimiter makes the whole body a single token; an empty body yields no token,
            // so "" is used instead.
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String in = scanner.hasNext() ? scanner.next() : "";
            received.add(exchange.getRequestMethod() + ":" + in);
            byte[] out = (exchange.getRequestMethod() + ":" + in).getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent, so the client receives a body of exactly that size;
            // for "GET:" that is 4 bytes.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    // Reading a body back decodes it in a charset whose name is hidden text, so these stop at the server.
    @Test
    public void getAndJsonPostReachTheServer() throws Exception {
        HttpHelper.doGet(base + "/echo", null);
        HttpHelper.doPost(base + "/echo", null, new JSONObject().put("a", 1));
        // The GET sends no body, so the server records exactly "GET:".
        assertEquals(2, received.size());
        assertEquals("GET:", received.get(0));
        assertTrue(received.get(1), received.get(1).startsWith("POST:") && received.get(1).contains("\"a\":1"));
    }

    @Test
    public void aDownloadIsCopiedWholeUntilTheListenerStopsIt() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        final long[] seen = new long[1];
        boolean done = HttpHelper.downloadUrlToStream(base + "/echo", out, -1, true, new AdHttpResponseListener() {
            @Override
            public void onResponseStart() {
            }

            @Override
            public boolean onResponseProgress(long downloaded, long total) {
                // Keeps the latest downloaded count; for the 4-byte reply "GET:" it ends at 4,
                // which shows the whole body was copied.
                seen[0] = downloaded;
                return false;
            }

            @Override
            public void onResponseEnd() {
            }
        });
        assertTrue(done);
        assertEquals(4, seen[0]);
        assertEquals("GET:", out.toString("UTF-8"));
    }

    @Test
    public void aRefusedConnectionGivesTheFailureCode() throws Exception {
        HttpResult result = HttpHelper.doGet("http://127.0.0.1:1/", null); // nothing listens on port 1
        // The result code must equal the code of NetworkError.FAILURE, and the body must begin
        // with that error's message.
        assertEquals(NetworkError.FAILURE.errorCode, result.code);
        assertTrue(result.body.startsWith(NetworkError.FAILURE.msg));
    }
}
