package com.kwad.components.ad.interstitial.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class ShowRecord extends BaseModel {
    public long lastShowTime;
    public int showCount;
}
