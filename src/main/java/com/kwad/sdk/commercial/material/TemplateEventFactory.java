package com.kwad.sdk.commercial.material;

import com.kwad.sdk.core.response.base.BaseModel;

public class TemplateEventFactory extends BaseModel {
    public String templateId;
    public String templateVersion;
}
