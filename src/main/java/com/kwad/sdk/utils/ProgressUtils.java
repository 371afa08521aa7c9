package com.kwad.sdk.utils;

/** A download's progress in percent. */
public final class ProgressUtils {
    private ProgressUtils() {
    }

    /** soFar of total in percent (0 while the total is unknown); resume support and retries do not change it. */
    public static int calculateProgress(long soFar, long total, boolean supportsResume, int maxRetry) {
        if (total <= 0 || soFar <= 0) {
            return 0;
        }
        return (int) Math.min(100L, soFar * 100L / total);
    }
}
