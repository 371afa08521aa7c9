/*
 * Only holds a nested BaseModel carrying one long creative id.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class CreativeIdJsHandler {

    public static class CreativeIdParam extends BaseModel {
        public long creativeId;
    }
}
