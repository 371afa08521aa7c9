// Stand-in for the JPush SDK's WakedResultReceiver: the SDK calls onWake when another app woke this one;
// with no push SDK running nothing wakes the app, so broadcasts are ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onWake(int who) {
    }
}
