/*
 * Only a holder for ClipboardParams, whose one field is the text string.
 */
package com.kwad.components.core.webview.jshandler.common;

import com.kwad.sdk.core.response.base.BaseModel;

public class ClipboardHandler {

    public static class ClipboardParams extends BaseModel {
        public String text;
    }
}
