package com.kwad.sdk.core.response.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** The ad-info getters under the scrambled names their callers use (AdInfoUtils does the work). */
public final class a {
    private a() {
    }

    public static String ay(@NonNull AdInfo adInfo) {
        return AdInfoUtils.getAppPackageName(adInfo);
    }

    /** Whether the ad has a reward task. */
    public static boolean aO(@NonNull AdInfo adInfo) {
        return AdInfoUtils.hasRewardTaskTemplate(adInfo);
    }

    /** Whether the ad is an app's. */
    public static boolean aF(@NonNull AdInfo adInfo) {
        return AdInfoUtils.isAppInteraction(adInfo);
    }

    public static int aN(@NonNull AdInfo adInfo) {
        return AdInfoUtils.getRewardTaskType(adInfo);
    }

    /** The id an ad is reported under: its creative id. */
    public static String K(@NonNull AdInfo adInfo) {
        return String.valueOf(AdInfoUtils.getCreativeId(adInfo));
    }
}
