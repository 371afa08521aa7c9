package app.analytics.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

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
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import sdk.analytics.core.module.config.ConfigManager;
import sdk.analytics.core.module.storage.EventStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAgentTest {

    private final MockWebServer server = new MockWebServer();
    private final AnalyticsAdapter plugin = new AnalyticsAdapter();
    private Application app;

    @Before
    public void setUp() throws Exception {
        resetAgent();
        app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        KvStore.init(app);
        server.start();
        DeviceInfo.putJsonString(EventStore.SERVER_SETTING, server.url("/events").toString());
        plugin.applicationAttachBaseContext(app);
        // events that earlier tests' app starts left in the process-wide pre-start cache
        ConfigManager.getInstance().takeCachedEvents();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        resetAgent();
    }

    /**
     * The agent is process-wide and an agreed consent starts it: "not started" before and after this test, its queue
     * opened afresh in this test's app (once started, later tests' starts fill the one of the app that started it).
     */
    private static void resetAgent() throws Exception {
        Field initialized = AnalyticsAgent.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(AnalyticsAgent.getInstance(), false);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
    }

    @Test
    public void eventsWaitInTheQueueUntilTheLocalServerTakesThem() throws Exception {
        // tracked before the SDK starts: kept, and queued at the start (the app's own start queues events too,
        // some from background work, so the counts below are lower bounds)
        plugin.event(app, "early", "1");
        plugin.init(app);
        int started = EventStore.getInstance().getCount() - 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("score", "3");
        plugin.event(app, "level_up", params);
        assertTrue(EventStore.getInstance().getCount() >= started + 2);

        // a failed upload keeps the queue
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.onDestroy(activity);
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertTrue(EventStore.getInstance().getCount() >= started + 2);

        // the server takes them (a batch per upload), the queue empties, and the rules in its answer apply
        StringBuilder body = new StringBuilder();
        for (int round = 0; round < 20 && EventStore.getInstance().getCount() > 0; round++) {
            int before = EventStore.getInstance().getCount();
            server.enqueue(new MockResponse().setBody("{\"rules\":{\"local\":[\"secret\"]}}"));
            plugin.onDestroy(activity);
            body.append(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
            for (long end = System.currentTimeMillis() + 10000;
                    EventStore.getInstance().getCount() >= before && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
            }
        }
        assertTrue(body.indexOf("\"early\"") >= 0 && body.indexOf("level_up") >= 0 && body.indexOf("\"score\":\"3\"") >= 0);
        // the answer's rules load just after its batch leaves the queue
        for (long end = System.currentTimeMillis() + 10000;
                !EventRuleManager.getInstance().isLocalEvent("secret") && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        int local = EventStore.getInstance().getLocalCount();
        plugin.event(app, "secret", "x");
        assertEquals(local + 1, EventStore.getInstance().getLocalCount());
    }

    /** The server's answer turned reporting off (events are dropped); the uploads still ask it, so it can turn it on. */
    @Test
    public void reportingTheServerTurnedOffCanBeTurnedOnAgain() throws Exception {
        ConfigManager.getInstance().saveInt(ConfigManager.KEY_REPORT_STATE, 0);
        try {
            plugin.init(app);
            // events that earlier runs left pending are queued at the start: the queue is to be empty here
            DatabaseHelper.getInstance().getWritableDatabase().delete(DatabaseHelper.TABLE_EVENTS, null, null);
            plugin.event(app, "dropped", "1");
            assertEquals(0, EventStore.getInstance().getCount());
            server.enqueue(new MockResponse().setBody("{\"report_state\":1}"));
            plugin.onDestroy(Robolectric.buildActivity(Activity.class).setup().get());
            assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
            ((ExecutorService) ReflectionHelpers.getField(EventStore.getInstance(), "uploader")).submit(() -> { }).get(10, TimeUnit.SECONDS);
            assertEquals(1, ConfigManager.getInstance().getReportState());
        } finally {
            KvStore.remove(ConfigManager.KEY_REPORT_STATE);
        }
    }

    /**
     * A page left, or an event the stored rules keep locally, before the SDK's start (the consent not yet agreed to)
     * uploads nothing and leaves the start working; an early event the rules keep on the device stays there.
     */
    @Test
    public void anUploadOrALocalEventBeforeTheStartLeavesTheStartWorking() throws Exception {
        AnalyticsAgent.getInstance().context = null;
        // rules an earlier run's server answer stored: filter "kept" to keep it locally, keep "early" on the device
        KvStore.putString(EventRuleManager.KEY_RULES, "{\"filters\":{\"kept\":1},\"local\":[\"early\"]}");
        EventRuleManager.getInstance().loadConfig();
        plugin.event(app, "kept", "1");
        plugin.event(app, "early", "1");
        EventStore.getInstance().upload();
        ((ExecutorService) ReflectionHelpers.getField(EventStore.getInstance(), "uploader")).submit(() -> { }).get(10, TimeUnit.SECONDS);
        plugin.init(app);
        KvStore.remove(EventRuleManager.KEY_RULES);
        EventRuleManager.getInstance().loadConfig();
        assertTrue(ReflectionHelpers.<Boolean>getField(AnalyticsAgent.getInstance(), "initialized"));
        assertEquals(0, server.getRequestCount());
        // the early local event stays on the device at the start
        assertEquals(1, EventStore.getInstance().getLocalCount());
    }
}