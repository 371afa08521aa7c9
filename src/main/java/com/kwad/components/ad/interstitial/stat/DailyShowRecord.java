package com.kwad.components.ad.interstitial.stat;

import com.kwad.sdk.core.response.base.BaseModel;

public class DailyShowRecord extends BaseModel {
    public long lastShowTime;
    public int dailyShowCount;
}
