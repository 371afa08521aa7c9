package com.kwad.components.core.ad.click;

import android.content.Context;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;

/** The state of an app ad's APK on this device, as its action texts need it. */
public final class ApkDownloadHelper {
    private final AdTemplate adTemplate;

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    /** Whether the ad's app is already installed (then the ad opens it instead of downloading it). */
    public boolean isAppInstalled(Context context) {
        String packageName = AdInfoUtils.getAppPackageName(AdInfoUtils.getAdInfo(adTemplate));
        return packageName != null && AppUtils.isAppInstalled(context, packageName);
    }
}
