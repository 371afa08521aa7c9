package com.kwad.sdk.utils;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/** The monitor's helpers (monitor.RuleManager): the process's running time and a stack frame as text. */
public final class SdkUtils {

    private SdkUtils() {
    }

    /** Milliseconds since this process started (0 before Android 7, which does not give the start time). */
    public static long getInterval() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0L;
        }
        return SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
    }

    public static String formatElement(StackTraceElement element) {
        return String.valueOf(element);
    }
}
