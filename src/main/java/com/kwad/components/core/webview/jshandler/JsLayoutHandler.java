package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

/** The size (dp) a page gives its template to lay out in. */
public final class JsLayoutHandler {
    private JsLayoutHandler() {
    }

    public static class LayoutSize extends BaseModel {
        public int width;
        public int height;
    }
}
