package com.kwad.sdk.core.response.adutil;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Getters over a loaded ad template's interaction switches. */
public final class AdTemplateHelper {

    private AdTemplateHelper() {
    }

    /** Whether a swipe over the splash's action views counts as a click (the splash's full-screen click switch). */
    public static boolean isClickable(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        return adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    /** The text of the end card's call button: the ad's action. */
    public static String getCallButtonText(AdTemplate adTemplate) {
        return AdInfoUtils.getAdActionDescription(AdInfoUtils.getAdInfo(adTemplate));
    }
}
