/*
 * Only holds a nested BaseModel wrapping one int visibility value.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class VisibilityHandler {

    public static class VisibilityInfo extends BaseModel {
        public int visibility;
    }
}
