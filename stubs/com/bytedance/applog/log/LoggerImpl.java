// Stand-in for the ByteDance AppLog SDK's internal logger (LoggerImpl.global()): debug lines to logcat.
package com.bytedance.applog.log;

import android.util.Log;

public final class LoggerImpl {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    private LoggerImpl() {
    }

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }
}
