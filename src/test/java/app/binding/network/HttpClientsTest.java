package app.binding.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.log.Logger2;

import com.u.boh.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {

    @Test
    public void withDebugLoggingTheClientMarksTheRequestLogsTheCallAndIndentsAJsonAnswer() throws Exception {
        HttpClients.init(RuntimeEnvironment.getApplication());
        boolean debugLogging = HttpClients.debugLogging;
        boolean logEnabled = Logger2.getInstance().getEnabled();
        // the start sets this from the debug marker (BaseAppInitializer)
        HttpClients.debugLogging = true;
        Logger2.getInstance().setEnabled(true);
        MockWebServer server = new MockWebServer();
        // the interceptor reformats answers whose subtype names a JSON type (a hidden string: its token here)
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/" + StringDecoder.token(49))
                .setBody("{\"a\":1}"));
        server.start();
        try {
            // clients are kept per slot for the process: this slot (no redirects, offline cache) is built by no other test
            OkHttpClient client = HttpClients.getClient(false, true);
            String url = server.url("/ping").toString();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(new JSONObject().put("a", 1).toString(2), response.body().string());
            }
            // an answer cut off in its body is the call's error
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/" + StringDecoder.token(49))
                    .setBody("{\"a\":1}").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
            assertThrows(IOException.class, () -> client.newCall(new Request.Builder().url(server.url("/cut")).build()).execute());
            assertEquals(StringDecoder.token(199), server.takeRequest().getHeader(StringDecoder.token(88)));
            // the logger writes "category,message"; the call's line is the method and URL
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith(",GET " + url)));
        } finally {
            HttpClients.debugLogging = debugLogging;
            Logger2.getInstance().setEnabled(logEnabled);
            server.shutdown();
        }
    }

    @Test
    public void thePooledClientsShareOneDiskCache() {
        HttpClients.init(RuntimeEnvironment.getApplication());
        assertSame(HttpClients.getClient(true, true).cache(), HttpClients.getClient(false, false).cache());
    }
}
