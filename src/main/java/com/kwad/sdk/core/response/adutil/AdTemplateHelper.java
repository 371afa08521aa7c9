package com.kwad.sdk.core.response.adutil;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Getters over a loaded ad template's interaction switches. */
public final class AdTemplateHelper {

    private AdTemplateHelper() {
    }

    /** Whether a swipe (a press) over an ad's action views counts as a click (the ad's full-screen click switch). */
    public static boolean isClickable(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        return adInfo.adSplashInfo != null && adInfo.adSplashInfo.fullScreenClickSwitch == 1;
    }

    /** The text of the end card's call button: the ad's action. */
    public static String getCallButtonText(AdTemplate adTemplate) {
        return AdInfoUtils.getAdActionDescription(AdInfoUtils.getAdInfo(adTemplate));
    }

    /** The app's tags for the app-info cards; the ad model carries none, so the cards hide their tag row. */
    public static java.util.List<String> getAppTags(AdTemplate adTemplate) {
        return new java.util.ArrayList<>();
    }
}
