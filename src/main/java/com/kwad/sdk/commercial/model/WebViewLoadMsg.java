package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewLoadMsg extends BaseModel {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
