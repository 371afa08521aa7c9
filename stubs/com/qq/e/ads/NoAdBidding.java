// Shared part of the GDT ad SDK stand-ins (banner, express view, interstitial, reward video, splash): with no ad service
// behind them there is no price (eCPM -1) and no download info, bidding notices go nowhere, and "no ad" is answered on the main thread.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

public interface NoAdBidding {

    default int getECPM() {
        return -1;
    }

    default String getApkInfoUrl() {
        return null;
    }

    default void sendWinNotification(int price) {
    }

    default void sendLossNotification(int price, int reason, String winnerId) {
    }

    /** Posts the load's "no ad" answer to the main thread. */
    static void reportNoAd(final Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
