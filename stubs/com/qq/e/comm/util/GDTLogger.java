// Stand-in for the GDT ad SDK's GDTLogger: error and warning lines to logcat.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {

    private static final String TAG = "gdt_ad_mob";

    private GDTLogger() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void w(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
