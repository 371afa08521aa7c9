package com.bridemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.core.ChannelManager;
import app.http.HttpResponse;
import app.log.Logger2;
import app.util.StringCipher;
import app.crypto.AppHolder;
import app.startup.StartupManager;
import app.util.KvStore;

import com.reyun.solar.engine.SolarEngineManager;
import com.u.boh.StringDecoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SolarEngineAnalyticsTest {

    private Application app;

    @Before
    public void start() throws Exception {
        // the channel hub is process-wide (another test may have started it): begin with one that has no channel yet
        java.lang.reflect.Field hub = StartupManager.class.getDeclaredField("instance");
        hub.setAccessible(true);
        hub.set(null, null);
        app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        KvStore.init(app);
    }

    @Test
    public void theChannelManagerStartsAttributionOnceTheChannelIsKnown() {
        AtomicInteger finished = new AtomicInteger();
        SolarEngineAnalytics.setSolarAttributionResultListener(finished::incrementAndGet);
        SolarEngineAnalytics analytics = new SolarEngineAnalytics();
        analytics.init(app);
        assertFalse(analytics.isSolarInitSuccess);

        // the channel hub hands the (empty) channel on: the SDK starts and the attribution settles
        ChannelManager.obtain().init();
        assertTrue(analytics.isSolarInitSuccess);
        assertEquals(1, finished.get());
    }

    @Test
    public void aStoreChannelIsLookedUpByAccountAndTheAnswerGivesTheBuyChannel() throws Exception {
        boolean logEnabled = Logger2.getInstance().getEnabled();
        Logger2.getInstance().setEnabled(true);
        AtomicInteger finished = new AtomicInteger();
        SolarEngineAnalytics.setSolarAttributionResultListener(finished::incrementAndGet);
        // the attribution names a store channel (token 59 in its name) that is resolved by the account id
        String channel = "store" + StringDecoder.token(59);
        SolarEngineManager.setAttribution(new JSONObject().put(StringDecoder.token(226), channel)
                .put(StringDecoder.token(234), "12345").put(StringDecoder.token(171), "code-1"));
        try {
            SolarEngineAnalytics analytics = new SolarEngineAnalytics();
            analytics.init(app);
            ChannelManager.obtain().init();

            // the lookup task runs on the executor and logs the headers it sends: the channel among them
            String lookup = StringDecoder.token(58) + "{";
            String header = StringDecoder.token(78) + "=" + channel;
            for (int i = 0; i < 100 && ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(lookup)
                    && log.msg.contains(header)); i++) {
                Thread.sleep(50);
            }
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(lookup) && log.msg.contains(header)));
            // not reported as it is, and the attribution is not settled yet
            assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("channel " + channel + " code code-1")));
            assertEquals(0, finished.get());

            // the request itself stops at a charset name that is a hidden string (README): hand the lookup's
            // answer to its callback as the HTTP client would
            HttpResponse answer = new HttpResponse();
            answer.text = new JSONObject().put(StringDecoder.token(177), 200)
                    .put(StringDecoder.token(25), StringCipher.encrypt("buy-7")).toString();
            new ChannelFetchCallback(new ChannelFetchTask(analytics, "12345", channel), "").onRequestFinish(answer);
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("channel " + channel + " code buy-7 type 0")));
            assertEquals(1, finished.get());
        } finally {
            SolarEngineManager.setAttribution(null);
            Logger2.getInstance().setEnabled(logEnabled);
        }
    }
}
