/*
 * Checks that PushWakeActivity and SplashWakeActivity each report exactly one scenario event and
 * finish once set up. Each test installs a logger that records "module/event" strings into this
 * instance's list. The registry is process-wide, so @After takes the logger back out of the
 * registry's private scenarios callback by reflection.
 */
package com.ralvarix.jszfx.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.push.api.ScenarioCallback;
import app.push.api.ScenarioLogger;
import app.push.api.ScenarioRegistry;
import app.push.impl.PushModule;

import com.u.boh.StringDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushWakeActivityTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Module and event are joined with "/" so each event can be compared as one string.
     */
    private final ScenarioLogger logger = (module, event) -> events.add(module + "/" + event);

    /** The push facade is process-wide: take this test's logger off again. */
    @After
    public void removeLogger() {
        // The private field's object is the registry's live callback, so removing the logger there
        // takes it out of the registry itself.
        ScenarioCallback loggers = ReflectionHelpers.getField(ScenarioRegistry.getInstance(), "scenarios");
        loggers.removeCallback(logger);
    }

    @Test
    public void wakeIsRecordedAsAScenarioAndTheActivityCloses() {
        ScenarioRegistry.getInstance().setScenarioLogger(logger);

        PushWakeActivity activity = Robolectric.buildActivity(PushWakeActivity.class).setup().get();

        // The list belongs to this test instance, so it holds only events logged during this test.
        assertEquals(1, events.size());
        // The event must carry PushModule's module name and the wake event key.
        assertEquals(PushModule.getModuleName() + "/" + StringDecoder.token(238), events.get(0));
        assertTrue(activity.isFinishing());
    }

    /** The splash wake activity, started from the manifest as Android starts it, records its own wake. */
    @Test
    public void splashWakeIsRecordedAsAScenarioAndTheActivityCloses() {
        ScenarioRegistry.getInstance().setScenarioLogger(logger);

        SplashWakeActivity activity = Robolectric.buildActivity(SplashWakeActivity.class).setup().get();

        assertEquals(1, events.size());
        // The splash wake activity logs a different event key from the push wake activity.
        assertEquals(PushModule.getModuleName() + "/" + StringDecoder.token(103), events.get(0));
        assertTrue(activity.isFinishing());
    }
}
