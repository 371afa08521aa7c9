package com.bridemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics.core.ChannelManager;
import app.crypto.AppHolder;
import app.util.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SolarEngineAnalyticsTest {

    @Test
    public void theChannelManagerStartsAttributionOnceTheChannelIsKnown() throws Exception {
        // the channel hub is process-wide (another test may have started it): begin with one that has no channel yet
        java.lang.reflect.Field hub = app.startup.StartupManager.class.getDeclaredField("instance");
        hub.setAccessible(true);
        hub.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        KvStore.init(app);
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
}
