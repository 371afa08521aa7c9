/*
 * Only holds a nested BaseModel of three strings, named primary, secondary and tertiary values.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsDataHandler {

    public static class Data extends BaseModel {
        public String primaryValue;
        public String secondaryValue;
        public String tertiaryValue;
    }
}
