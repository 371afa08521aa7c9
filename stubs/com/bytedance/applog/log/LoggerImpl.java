// Stand-in for the ByteDance AppLog SDK's internal logger (LoggerImpl.global()): lines to logcat,
// the arguments of a line appended after its message.
package com.bytedance.applog.log;

import android.util.Log;

import java.util.Arrays;

/**
 * Writes each line to logcat under tag AppLog, appending any arguments as Arrays.toString text
 * after the message.
 */
public final class LoggerImpl implements IAppLogLogger {
    private static final String TAG = "AppLog";
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    private LoggerImpl() {
    }

    public static LoggerImpl global() {
        return GLOBAL;
    }

    private static String line(String message, Object... args) {
        return args == null || args.length == 0 ? message : message + " " + Arrays.toString(args);
    }

    @Override
    public void debug(String message, Object... args) {
        Log.d(TAG, line(message, args));
    }

    @Override
    public void warn(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void error(String message) {
        Log.e(TAG, message);
    }

    @Override
    public void error(int category, String message) {
        Log.e(TAG, category + ": " + message);
    }

    @Override
    public void error(int category, String message, Throwable throwable, Object... args) {
        Log.e(TAG, category + ": " + line(message, args), throwable);
    }
}
