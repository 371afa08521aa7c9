package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class HybridLoadMsg extends BaseModel {
    public String sceneId;
    public String h5Version;
    public int loadType;
    public int state;
    public String interval;
    public int failState;
    public String failReason;
    public String url;
    public String packageUrl;
}
