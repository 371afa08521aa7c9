package com.kwad.sdk.commercial.page;

import com.kwad.sdk.core.response.base.BaseModel;

public class CommercialReportInfo extends BaseModel {
    public int status;
    public String url;
    public String category;
    public String action;
    public String label;
    public int value;
    public int timeout;
}
