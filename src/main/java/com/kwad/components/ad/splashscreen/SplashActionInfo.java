/*
 * Works out, from the ad's splash interaction info, the action text and icon style a splash
 * interaction view shows, and holds them as an immutable pair. The text comes from the first
 * non-empty of three sources, in order: the shake subtitle (style 2 only), the slide info's
 * download texts, then the ad's base action description. When none of them has text, the text is
 * an empty string.
 */
package com.kwad.components.ad.splashscreen;

import android.text.TextUtils;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** What a splash interaction view (style 2: shake; 9: shake and slide) shows: its action text and icon style. */
public final class SplashActionInfo {
    public static final int ICON_SHAKE = 1;
    public static final int ICON_SHAKE_APP = 2;

    private final String actionText;
    private final int iconStyle;

    private SplashActionInfo(String actionText, int iconStyle) {
        this.actionText = actionText;
        this.iconStyle = iconStyle;
    }

    public static SplashActionInfo create(AdTemplate adTemplate, AdInfo adInfo, ApkDownloadHelper apkDownloadHelper, int style) {
        AdMatrixInfo.AdInteractionInfo info = AdExtHelper.getSplashInteractionInfo(adInfo);
        String text = null;
        // Only style 2 takes the shake subtitle; style 9 starts with no text and falls through to
        // the slide texts.
        if (style == 2 && info != null && info.shakeInfo != null) {
            text = info.shakeInfo.subtitle;
        }
        AdMatrixInfo.DownloadTexts texts = info != null && info.slideInfo != null ? info.slideInfo.downloadTexts : null;
        // Without adBaseInfo the ad counts as not an app ad, for both the text choice and the
        // icon.
        boolean appAd = adInfo.adBaseInfo != null && AdInfoUtils.isAppInteraction(adInfo);
        if (TextUtils.isEmpty(text) && texts != null) {
            // The open-app label is picked only for an app ad whose app is already installed; a
            // non-app ad with slide texts always gets their action description.
            boolean installed = appAd && apkDownloadHelper != null && apkDownloadHelper.isAppInstalled(KsAdSDKImpl.get().getContext());
            text = installed ? texts.openAppLabel : texts.adActionDescription;
        }
        if (TextUtils.isEmpty(text) && adInfo.adBaseInfo != null) {
            text = adInfo.adBaseInfo.adActionDescription;
        }
        // A null text becomes an empty string, so getActionText never returns null.
        return new SplashActionInfo(text == null ? "" : text, appAd ? ICON_SHAKE_APP : ICON_SHAKE);
    }

    public String getActionText() {
        return actionText;
    }

    public int getIconStyle() {
        return iconStyle;
    }
}
