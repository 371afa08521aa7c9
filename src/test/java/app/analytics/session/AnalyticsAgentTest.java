package app.analytics.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;

import app.crypto.AppHolder;
import app.util.KvStore;

import com.bridemex.device.DeviceInfo;
import com.talmetec.bridge.AnalyticsAdapter;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import sdk.analytics.core.module.storage.EventStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    private final MockWebServer server = new MockWebServer();
    private final AnalyticsAdapter plugin = new AnalyticsAdapter();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        KvStore.init(app);
        server.start();
        DeviceInfo.putJsonString(EventStore.SERVER_SETTING, server.url("/events").toString());
        plugin.applicationAttachBaseContext(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void eventsWaitInTheQueueUntilTheLocalServerTakesThem() throws Exception {
        // tracked before the SDK starts: kept, and queued at the start
        plugin.event(app, "early", "1");
        plugin.init(app);
        HashMap<String, String> params = new HashMap<>();
        params.put("score", "3");
        plugin.event(app, "level_up", params);
        assertEquals(2, EventStore.getInstance().getCount());

        // a failed upload keeps the queue
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onDestroy(activity);
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        waitForQueue(2);

        // the server takes them, the queue empties, and the rules in its answer apply
        server.enqueue(new MockResponse().setBody("{\"rules\":{\"local\":[\"secret\"]}}"));
        plugin.onDestroy(activity);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("\"early\"") && body.contains("level_up") && body.contains("\"score\":\"3\""));
        waitForQueue(0);
        plugin.event(app, "secret", "x");
        assertEquals(0, EventStore.getInstance().getCount());
        assertEquals(1, EventStore.getInstance().getLocalCount());
    }

    private static void waitForQueue(int expected) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 10000;
        while (EventStore.getInstance().getCount() != expected && SystemClock.uptimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        assertEquals(expected, EventStore.getInstance().getCount());
    }
}
