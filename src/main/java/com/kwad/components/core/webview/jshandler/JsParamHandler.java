/*
 * Only holds a nested BaseModel wrapping one data string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsParamHandler {

    public static class JsHandlerParams extends BaseModel {
        public String data;
    }
}
