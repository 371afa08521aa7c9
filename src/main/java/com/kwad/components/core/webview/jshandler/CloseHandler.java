/*
 * Only holds a nested BaseModel of two integers, a type and a code.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class CloseHandler {

    public static class Params extends BaseModel {
        public int type;
        public int code;
    }
}
