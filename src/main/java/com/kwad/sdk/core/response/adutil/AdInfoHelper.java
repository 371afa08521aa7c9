package com.kwad.sdk.core.response.adutil;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The name most callers use for {@link AdInfoUtils}; its static getters are reached through it. */
public final class AdInfoHelper extends AdInfoUtils {

    private AdInfoHelper() {
    }

    /** Resolves a loaded template's ad info (its first ad, or an empty one). */
    public static AdInfo processTemplate(@Nullable AdTemplate adTemplate) {
        return getAdInfo(adTemplate);
    }

    /** Whether the ad has an end card to show after its video (its style's end-card type is set). */
    public static boolean isEndCardNeeded(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adStyleConfInfo != null && adInfo.adStyleConfInfo.endCardType != 0;
    }

    /** Whether a config switch applies to the ad: the switch is on and there is an ad. */
    public static boolean matchesConfig(@Nullable AdTemplate adTemplate, boolean enabled) {
        return enabled && adTemplate != null;
    }

    /** Whether the list holds an ad of the creative id (and, when one is given (not -1), of the ad style). */
    public static boolean containsCreative(@Nullable java.util.List<AdTemplate> templates, long creativeId, int adStyle) {
        if (templates == null) {
            return false;
        }
        for (AdTemplate template : templates) {
            if (getCreativeId(getAdInfo(template)) == creativeId && (adStyle == -1 || template.adStyle == adStyle)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the ad's reward task (of the given type, 0 for none) is one of an app to install: a task of an app ad. */
    public static boolean matchesRewardTask(@Nullable AdTemplate adTemplate, int taskType) {
        return taskType != 0 && !TextUtils.isEmpty(getAppPackageName(getAdInfo(adTemplate)));
    }

    /** Whether the ad sells a product (it has the product's info) rather than an app. */
    public static boolean isProductAd(@Nullable AdTemplate adTemplate) {
        AdInfo adInfo = getAdInfo(adTemplate);
        return adInfo.adProductInfo != null && !TextUtils.isEmpty(adInfo.adProductInfo.name);
    }
}
