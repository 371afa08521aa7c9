// Stand-in for the Baidu Mobads ad SDK: the "no ad" answer of every load in this stand-in, given on the main thread.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoAd {
    static final int CODE = 3040;
    static final String MESSAGE = "no ad: stand-in without an ad network";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private NoAd() {
    }

    static void post(Runnable answer) {
        HANDLER.post(answer);
    }
}
