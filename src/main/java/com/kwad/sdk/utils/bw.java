package com.kwad.sdk.utils;

/** The scrambled name of {@link HandlerUtils}; its callers reach HandlerUtils' static methods through it. */
public final class bw {

    private bw() {
    }

    public static void runOnUiThread(Runnable runnable) {
        HandlerUtils.runOnUiThread(runnable);
    }

    public static void postOnUiThread(Runnable runnable) {
        HandlerUtils.postOnUiThread(runnable);
    }
}
