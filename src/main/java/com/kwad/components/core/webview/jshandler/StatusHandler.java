/*
 * Only holds two nested BaseModels of the same shape, each one int status.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class StatusHandler {

    public static class StatusResult extends BaseModel {
        public int status;
    }

    public static class StatusInfo2 extends BaseModel {
        public int status;
    }
}
