/*
 * Only holds a nested BaseModel result: an enabled flag, text, an int count and a WebViewDataInfo
 * value.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsResultHandler {

    public static class JsResult extends BaseModel {
        public boolean enabled;
        public String text;
        public int count;
        public com.kwad.sdk.core.webview.handler.model.WebViewDataInfo dataInfo;
    }
}
