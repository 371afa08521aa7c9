package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The splash's monitor: reports what happened to a shown splash (here: the user skipped it) with the ad's ids. */
public final class a {
    private static final String CATEGORY = "ad_splash_monitor";
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a lm() {
        return INSTANCE;
    }

    /** Reports that the user skipped the splash of this ad. */
    public void ah(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        SplashMonitorInfo info = new SplashMonitorInfo();
        info.creativeId = AdInfoUtils.getCreativeId(adInfo);
        info.materialType = AdInfoUtils.getMaterialType(adInfo);
        info.showEndTime = System.currentTimeMillis();
        CommercialReporter.report(CATEGORY, info);
    }
}
