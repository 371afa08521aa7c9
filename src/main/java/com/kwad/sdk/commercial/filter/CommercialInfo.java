package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.core.response.base.BaseModel;

public class CommercialInfo extends BaseModel {
    public int status;
    public int extraType;
    public String extraKey;
    public String extraValue;
    public int requestType;
}
