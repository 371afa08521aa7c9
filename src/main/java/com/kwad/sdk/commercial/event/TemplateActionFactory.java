package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.base.BaseModel;

public class TemplateActionFactory extends BaseModel {
    public int status;
    public String url;
    public String extraInfo;
    public String extraData;
}
