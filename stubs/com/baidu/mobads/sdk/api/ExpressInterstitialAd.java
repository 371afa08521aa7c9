// Stand-in for the Baidu Mobads ad SDK: ExpressInterstitialAd, a template interstitial ad.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends LoadedAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            NoAd.post(() -> listener.onNoAd(NoAd.CODE, NoAd.MESSAGE));
        }
    }

    /**
     * Shows nothing here, unlike the SDK, which displays the loaded interstitial.
     */
    public void show(Activity activity) {
    }
}
