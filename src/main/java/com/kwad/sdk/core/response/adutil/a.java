package com.kwad.sdk.core.response.adutil;

import com.kwad.sdk.core.response.model.AdInfo;

/**
 * The scrambled name of {@link AdInfoUtils} as the splash's skip presenter calls it, with its skip-button getters.
 * Which switch each of cB..cE reads is not in the tree; each reads the closest field of the splash info.
 */
public final class a extends AdInfoUtils {

    private a() {
    }

    /** The video's duration (s). */
    public static int L(AdInfo adInfo) {
        return getVideoDuration(adInfo);
    }

    public static boolean bc(AdInfo adInfo) {
        return isVideoMaterial(adInfo);
    }

    /** Whether the skip button shows the countdown (the circle skip view) rather than the text one. */
    public static boolean cB(AdInfo adInfo) {
        return isSplashCountdownShown(adInfo);
    }

    /** Whether the skip button gets the larger touch area around it. */
    public static boolean cC(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipType == 1;
    }

    /** cD and cE: whether the skip button's showing is logged. */
    public static boolean cD(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null;
    }

    public static boolean cE(AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }
}
