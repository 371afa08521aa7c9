package com.kwad.components.core.webview.jshandler;

/** Asked when the template calls the orientation handler, to set it for the call. */
public interface JsHandlerCallback {
    void onCall(JsOrientationHandler handler, String method);
}
