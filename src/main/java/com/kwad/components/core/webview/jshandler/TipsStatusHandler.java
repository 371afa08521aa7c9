package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class TipsStatusHandler {

    public static class Result extends BaseModel {
        public int status;
        public String errorMsg;
    }
}
