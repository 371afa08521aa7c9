/*
 * A serializable model of a web view's rectangle together with a result code and message.
 */
package com.kwad.sdk.core.webview.handler.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebViewDataInfo extends BaseModel {
    public com.kwad.sdk.core.webview.handler.model.WebViewRect rect;
    public int code;
    public String message;
}
