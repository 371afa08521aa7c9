package com.kwad.sdk.monitor.config;

import com.kwad.sdk.core.response.base.BaseModel;

/** An activity rule of the monitor (monitor.ReportSender): an activity class name (or prefix) and a field whose class is counted. */
public class TextPair extends BaseModel {
    public String className;
    public String fieldName;
}
