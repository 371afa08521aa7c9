/*
 * Feeds one broadcast straight into WakeResultReceiver.onReceive and watches the push scenario
 * logger for what it records. A lambda logger joins module and event into strings kept in events.
 * The test registers it on the ScenarioRegistry singleton and removes it afterwards through the
 * registry's private scenarios field, because the registry outlives the test.
 */
package com.bridemex.telronor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import app.push.api.ScenarioCallback;
import app.push.api.ScenarioLogger;
import app.push.api.ScenarioRegistry;
import app.push.impl.PushModule;

import com.u.boh.StringDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WakeResultReceiverTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Each logged scenario becomes one module/event string, so the assertion compares whole
     * entries.
     */
    private final ScenarioLogger logger = (module, event) -> events.add(module + "/" + event);

    /** The push facade is process-wide: take this test's logger off again. */
    @After
    public void removeLogger() {
        // ReflectionHelpers reads the private field by name, so renaming it in ScenarioRegistry
        // breaks this cleanup at run time, not at compile time.
        ScenarioCallback loggers = ReflectionHelpers.getField(ScenarioRegistry.getInstance(), "scenarios");
        loggers.removeCallback(logger);
    }

    @Test
    public void aWakeBroadcastIsRecordedAsAPushScenarioWithItsKind() {
        ScenarioRegistry.getInstance().setScenarioLogger(logger);
        Context app = RuntimeEnvironment.getApplication();

        // the receiver the manifest declares, as the push SDK delivers the wake to it
        new WakeResultReceiver().onReceive(app, new Intent(app, WakeResultReceiver.class).putExtra("who", 2));

        assertEquals(1, events.size());
        // The expected entry is the push module's name, a slash, then decoded token 248 with the
        // who extra appended. For who=2 that is the token followed by 2.
        assertEquals(PushModule.getModuleName() + "/" + StringDecoder.token(248) + 2, events.get(0));
    }
}
