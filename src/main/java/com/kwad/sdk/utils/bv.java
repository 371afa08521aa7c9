package com.kwad.sdk.utils;

import android.os.SystemClock;

/** Times a page's show: the time (ms) since it was created. */
public final class bv {
    private final long startTime = SystemClock.elapsedRealtime();

    public long getTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
