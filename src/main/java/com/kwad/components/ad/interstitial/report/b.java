package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The interstitial ad's material preload report: started (x) and failed with its message (b), each with the ad's
 * InterstitialReportInfo. The tree names no event for either, so they are plain names.
 */
public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b eg() {
        return INSTANCE;
    }

    public final void x(AdTemplate adTemplate) {
        report(adTemplate, "interstitial_preload_start", null);
    }

    public final void b(AdTemplate adTemplate, String msg) {
        report(adTemplate, "interstitial_preload_failed", msg);
    }

    private static void report(AdTemplate adTemplate, String event, String msg) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        InterstitialReportInfo info = new InterstitialReportInfo();
        info.creativeId = AdInfoUtils.getCreativeId(adInfo);
        info.videoUrl = AdInfoUtils.getMaterialUrl(adInfo);
        info.downloadType = adTemplate.downloadType;
        info.downloadSize = adTemplate.downloadSize;
        CommercialReporter.submit(CommercialEventBuilder.create().setCategory(event).setEvent(event, msg).setInfo(info));
    }
}
