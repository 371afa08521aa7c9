/*
 * Sends a system broadcast addressed by component to the manifest's LocalBroadcastReceiver. The
 * test then counts the intents with the action from decoded token 8 that reach a receiver
 * registered on LocalBroadcastManager, expecting exactly one. That receiver only hears the
 * filter's action, so the delivery comes from the manifest receiver resending locally.
 */
package com.ir.mediationsdk.testSuite;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastReceiverTest {

    @Test
    public void systemBroadcastToTheManifestReceiverIsResentLocally() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        BroadcastReceiver local = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // the local broadcast manager is process-wide: take the receiver off again
        LocalBroadcastManager.getInstance(context).registerReceiver(local, new IntentFilter(StringDecoder.token(8)));
        try {
            // The explicit ComponentName delivers the broadcast to the manifest receiver whatever
            // its action, here test.mediation.
            context.sendBroadcast(new Intent("test.mediation").setComponent(
                    new ComponentName(context, LocalBroadcastReceiver.class)));
            // Two idles: one for the system broadcast to reach the manifest receiver, and one for
            // LocalBroadcastManager, which posts its dispatch to the main looper.
            ShadowLooper.idleMainLooper();
            ShadowLooper.idleMainLooper();
        } finally {
            // Unregistering in finally removes the receiver even when sending or idling throws.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(local);
        }

        // Exactly one, so a duplicate resend also fails here.
        assertEquals(1, received.size());
    }
}
