package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ResourceInfo extends BaseModel {
    /** The response headers the package keeps for this resource (etag, last modified, cache control). */
    public com.kwad.sdk.core.webview.preload.model.PreloadInfo cacheInfo;
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    /** Set by OfflineResourceLoader from the package manifest: the resource's host and its unpacked file. */
    public String host;
    public String filePath;
}
