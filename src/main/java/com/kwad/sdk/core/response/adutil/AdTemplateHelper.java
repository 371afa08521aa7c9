package com.kwad.sdk.core.response.adutil;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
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

    /** The text of the end card's call button: the end tool bar's call caption, else the ad's action. */
    public static String getCallButtonText(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        AdStyleInfo.PlayEndInfo end = adInfo.adStyleInfo == null ? null : adInfo.adStyleInfo.playEndInfo;
        String caption = end == null || end.endTopToolBarInfo == null ? null : end.endTopToolBarInfo.callButtonDescription;
        return TextUtils.isEmpty(caption) ? AdInfoUtils.getAdActionDescription(adInfo) : caption;
    }

    /** The app's tags for the app-info cards; the ad model carries none, so the cards hide their tag row. */
    public static java.util.List<String> getAppTags(AdTemplate adTemplate) {
        return new java.util.ArrayList<>();
    }
}
