package com.kwad.components.ad.interstitial.config;

import com.kwad.sdk.core.response.model.AdInfo;

/** Reads the interstitial ad's settings from its ad info. */
public final class InterstitialUtils {
    private InterstitialUtils() {
    }

    /** How long the ad is shown, in seconds (0 when the ad does not say). */
    public static int getAdShowDuration(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? 0 : adInfo.adBaseInfo.adShowDuration;
    }
}
