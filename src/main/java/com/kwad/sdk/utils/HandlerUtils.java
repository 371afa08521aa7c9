/*
 * All UI work goes through one Handler bound to the main looper and created when the class loads.
 * runOnUiThread runs inline when the caller is already on the main thread; the post variants
 * always queue. The other methods are small helpers for text, closing, vibration and exception
 * text.
 */
package com.kwad.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;

/** Main-thread posting plus the small helpers the SDK's callers reach through this class. */
public final class HandlerUtils {

    /**
     * Bound to the main looper explicitly, so the class may first load on any thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // runs later, once the main looper reaches it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI_HANDLER.post(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        // Always queued, even from the main thread, so it runs after the current message is
        // handled.
        UI_HANDLER.post(runnable);
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMs) {
        UI_HANDLER.postDelayed(runnable, delayMs);
    }

    /** Posts with a token, so that every runnable posted under that token can be removed together. */
    public static void runOnUiThreadDelay(Runnable runnable, Object token, long delayMs) {
        // The run time is uptime plus the delay: at uptime 10,000 ms with a 500 ms delay it is due
        // at 10,500.
        UI_HANDLER.postAtTime(runnable, token, android.os.SystemClock.uptimeMillis() + delayMs);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        runOnUiThreadDelay(runnable, delayMs);
    }

    public static void postDelayed(Runnable runnable, Object token, long delayMs) {
        runOnUiThreadDelay(runnable, token, delayMs);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes every pending post of that runnable, whatever its token; null is skipped.
        if (runnable != null) {
            UI_HANDLER.removeCallbacks(runnable);
        }
    }

    public static boolean hasText(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * Errors from close are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("MissingPermission")
    public static void vibrate(Context context, Vibrator vibrator) {
        if (context != null && vibrator != null) {
            try {
                // A fixed 500 ms vibration; the context only gates the call, and a refused call,
                // such as one without the vibrate permission, is swallowed.
                vibrator.vibrate(500L);
            } catch (Exception ignored) {
            }
        }
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    public static String describe(Throwable t) {
        // An IOException with message "x" gives "java.io.IOException: x"; a null message appears
        // as "null".
        return t == null ? "" : t.getClass().getName() + ": " + t.getMessage();
    }
}
