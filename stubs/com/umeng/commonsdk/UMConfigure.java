// Stand-in for the Umeng common SDK's UMConfigure: keeps the app key and channel given at pre-init;
// there is no Umeng server to talk to.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}
