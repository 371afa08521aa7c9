/*
 * Only holds a nested BaseModel wrapping one data string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class DataJsHandler {

    public static class DataParam extends BaseModel {
        public String data;
    }
}
