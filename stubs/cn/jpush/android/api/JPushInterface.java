// Stand-in for the JPush (JiGuang push) SDK's JPushInterface: there is no push server here, so the
// device never registers (the registration id stays empty) and waking reports are dropped.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /** The id the push server gave this device; empty until a server registers it. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportWakedData(Context context, Bundle extras, int type) {
    }
}
