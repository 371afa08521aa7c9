package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class PreloadInfo extends BaseModel {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
}
