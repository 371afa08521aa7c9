package com.kwad.sdk.utils;

/** The name some callers use for HandlerUtils' delayed main-thread posting. */
public final class UiThreadUtils {

    private UiThreadUtils() {
    }

    public static void runOnUiThreadDelay(Runnable runnable, long delayMs) {
        HandlerUtils.runOnUiThreadDelay(runnable, delayMs);
    }

    public static void removeUiThreadRunnable(Runnable runnable) {
        HandlerUtils.removeCallbacks(runnable);
    }
}
