package com.kwad.sdk.commercial.action;

import com.kwad.sdk.core.response.base.BaseModel;

public class ActionEventBuilder extends BaseModel {
    public String methodName;
    public boolean success;
    public int adNum;
    public boolean cached;
    public String extra;
    public String adSource;
}
