package com.kwad.sdk.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

public class TextPair extends BaseModel {
    public String key;
    public String value;
}
