/*
 * Each message-taking d, i, w and e call writes to android.util.Log first and then to the optional
 * sink. The long-named methods forward to the one-letter ones. Stack traces and w with a Throwable
 * go only to Log.
 */
package com.kwad.sdk.core.log;

import android.util.Log;

/** The SDK's log facade over android.util.Log (its callers pass a tag and a message). */
public class Logger2 {
    /** A second sink that every d/i/w/e line is also handed to (the log component's, once it has loaded). */
    public interface Sink {
        void log(int priority, String tag, String msg);
    }

    /**
     * Volatile, so a sink set on one thread is seen by logging calls on other threads.
     */
    private static volatile Sink sink;

    protected static void setSink(Sink newSink) {
        sink = newSink;
    }

    private static void toSink(int priority, String tag, String msg) {
        // Copied to a local, so a concurrent setSink(null) between the check and the call cannot
        // cause a NullPointerException.
        Sink current = sink;
        if (current != null) {
            current.log(priority, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" for Log, while the sink
        // receives the original message, which may be null.
        Log.d(tag, String.valueOf(msg));
        toSink(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        toSink(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        toSink(Log.WARN, tag, msg);
    }

    public static void w(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        toSink(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
        toSink(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void printLog(String tag, String msg) {
        d(tag, msg);
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            Log.e("KSAdSDK", Log.getStackTraceString(t));
        }
    }

    public static void printStackTraceOnly(Throwable t) {
        printStackTrace(t);
    }
}
