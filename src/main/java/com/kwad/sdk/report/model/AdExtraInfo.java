package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdExtraInfo extends BaseModel {
    public int pageType;
    public String pageName;
    public int stayTime;
    public int clickCount;
    public long startTime;
    public long endTime;
}
