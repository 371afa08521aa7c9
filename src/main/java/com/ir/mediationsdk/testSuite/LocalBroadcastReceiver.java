/*
 * Logs each received broadcast together with the incoming intent, then sends a new intent with a
 * decoded action through LocalBroadcastManager.
 */
package com.ir.mediationsdk.testSuite;

import app.util.codec.StringDecryptKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.u.boh.StringDecoder;

public class LocalBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 收到广播后转发为本地广播
        Log.d(StringDecoder.decrypt(new byte[]{}, 165), StringDecryptKt.decryptString(new byte[]{}, 227) + intent);
        // Only the new action reaches local listeners; the incoming intent's extras and data are
        // not copied.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(StringDecoder.decrypt(new byte[]{}, 8)));
    }
}
