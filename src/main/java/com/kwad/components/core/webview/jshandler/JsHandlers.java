/*
 * Only holds a nested BaseModel result: an int error code with an int, a long and a boolean.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsHandlers {

    public static class JsResult2 extends BaseModel {
        public int errorCode;
        public int intValue;
        public long longValue;
        public boolean flag;
    }
}
