/*
 * Only holds a nested BaseModel wrapping one message string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class MessageHandler {

    public static class JsMessageParams extends BaseModel {
        public String message;
    }
}
