package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class InterstitialRealTimeInfo extends BaseModel {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
