package com.kwad.sdk.commercial.install;

import com.kwad.sdk.core.response.base.BaseModel;

public class ClickEventBuilder extends BaseModel {
    public int status;
    public String url;
    public String pkgName;
    public String downloadId;
    public String sourceUrl;
    public String extra;
    public long startTime;
    public long downloadTime;
    public long endTime;
    public int clickType;
    public int position;
}
