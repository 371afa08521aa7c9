package com.kwad.sdk.reflect;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdTemplateData extends BaseModel {
    public int type;
    public java.util.List<String> items;
    public com.kwad.sdk.reflect.ReflectModel reflectModel;
    public java.util.List<String> entries;
    public java.util.List<String> values;
}
