/*
 * Only holds a nested BaseModel pairing a long creative id with an int ad style.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class VideoPlayStatus {

    public static class CreativeJsParams extends BaseModel {
        public long creativeId;
        public int adStyle;
    }
}
