package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ResourceInfo extends BaseModel {
    public com.kwad.sdk.core.webview.preload.model.PreloadInfo preloadInfo;
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
}
