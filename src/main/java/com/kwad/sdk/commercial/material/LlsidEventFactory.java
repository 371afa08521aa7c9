package com.kwad.sdk.commercial.material;

import com.kwad.sdk.core.response.base.BaseModel;

public class LlsidEventFactory extends BaseModel {
    public String llsid;
    public String extraInfo;
}
