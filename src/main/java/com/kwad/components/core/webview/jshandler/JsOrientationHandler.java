package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.response.JsCallback;

/** Whether the page follows the device's orientation, as the template asks; also the page's state pushed back later. */
public class JsOrientationHandler extends TkJsHandler {
    private final JsHandlerCallback handlerCallback;
    private boolean enabled;
    @Nullable
    private JsCallback callback;

    public JsOrientationHandler(JsHandlerCallback handlerCallback) {
        this.handlerCallback = handlerCallback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void handle(String data, @NonNull JsCallback callback) {
        this.callback = callback;
        if (handlerCallback != null) {
            handlerCallback.onCall(this, data);
        }
    }

    /** Pushes the page's state to the template that called. */
    public void notifyState(JsonModel state) {
        if (callback != null) {
            callback.onSuccess(state);
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
