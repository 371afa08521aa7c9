/*
 * A model of a page's url, title, int webType and referer.
 */
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewParams2 extends BaseModel {
    public String url;
    public String title;
    public int webType;
    public String referer;
}
