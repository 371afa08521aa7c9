package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoPlayStatus extends BaseModel {

    public static class CreativeJsParams extends BaseModel {
        public long creativeId;
        public int adStyle;
    }
}
