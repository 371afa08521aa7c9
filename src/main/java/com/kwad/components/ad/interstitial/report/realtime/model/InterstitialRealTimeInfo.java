package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.commercial.log.CommercialEvent;

/** The interstitial's real-time report: the commercial event fields plus its render type and material. */
public class InterstitialRealTimeInfo extends CommercialEvent {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public InterstitialRealTimeInfo setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
        return this;
    }
}
