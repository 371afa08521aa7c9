package com.bridemex.telronor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import app.push.api.ScenarioRegistry;
import app.push.impl.PushModule;

import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WakeResultReceiverTest {
    @Test
    public void aWakeBroadcastIsRecordedAsAPushScenarioWithItsKind() {
        List<String> events = new ArrayList<>();
        ScenarioRegistry.getInstance().setScenarioLogger((module, event) -> events.add(module + "/" + event));
        Context app = RuntimeEnvironment.getApplication();

        // the receiver the manifest declares, as the push SDK delivers the wake to it
        new WakeResultReceiver().onReceive(app, new Intent(app, WakeResultReceiver.class).putExtra("who", 2));

        assertEquals(1, events.size());
        assertEquals(PushModule.getModuleName() + "/" + StringDecoder.token(248) + 2, events.get(0));
    }
}
