/*
 * Only holds a nested BaseModel pairing an integer id with an integer status.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class CallbackStatusHandler {

    public static class CallbackStatus extends BaseModel {
        public int id;
        public int status;
    }
}
