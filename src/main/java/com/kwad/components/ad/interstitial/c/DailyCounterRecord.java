package com.kwad.components.ad.interstitial.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class DailyCounterRecord extends BaseModel {
    public long lastShowTime;
    public int dailyShowCount;
    public int dailyCloseCount;
}
