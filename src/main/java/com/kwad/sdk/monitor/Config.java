/*
 * A public-field monitor config: a function switch, a byte count and a sample rate, a string list,
 * and lists of activity rules, reflect models and monitor rules.
 */
package com.kwad.sdk.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class Config extends BaseModel {
    public long funcSwitch;
    public long byteCount;
    public double sampleRate;
    public java.util.List<String> stringList;
    public java.util.List<com.kwad.sdk.monitor.Config.TextPair> activityRules;
    public java.util.List<com.kwad.sdk.reflect.ReflectModel> reflectModels;
    public java.util.List<com.kwad.sdk.reflect.AdTemplateData> rules;

    /** The parser's name for the activity rule (monitor.config.TextPair). */
    public static class TextPair extends com.kwad.sdk.monitor.config.TextPair {
    }
}
