// Stand-in for the JPush SDK's WakedResultReceiver: the receiver told that the app was woken by another
// app; onWake gets the waking kind, the broadcast's int extra "who".
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(intent == null ? 0 : intent.getIntExtra("who", 0));
    }

    public void onWake(int who) {
    }
}
