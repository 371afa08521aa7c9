/*
 * A serializable model of a resource's etag, last-modified and cache-control values, plus one
 * further string.
 */
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class PreloadInfo extends BaseModel {
    public String etag;
    public String lastModified;
    public String cacheControl;
    public String fourthValue;
}
