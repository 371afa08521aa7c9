package com.kwad.components.core.webview.jshandler;

/** Asked when the template calls the orientation handler, to set it for the call. */
public interface JsHandlerCallback {
    default void onCall(JsOrientationHandler handler, String method) {
        handle(handler, method);
    }

    /** {@link #onCall} under the name the reward page's TK dialog implements. */
    default void handle(JsOrientationHandler handler, String method) {
    }
}
