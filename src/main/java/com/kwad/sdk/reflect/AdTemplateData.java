package com.kwad.sdk.reflect;

import com.kwad.sdk.core.response.base.BaseModel;

/** A rule of the monitor (monitor.RuleManager): its id, the classes that must be present, the class and stack keywords it counts, and a value to read. */
public class AdTemplateData extends BaseModel {
    public int id;
    public java.util.List<String> requiredClasses;
    public com.kwad.sdk.reflect.ReflectModel valueRef;
    public java.util.List<String> classPatterns;
    public java.util.List<String> stackPatterns;
}
