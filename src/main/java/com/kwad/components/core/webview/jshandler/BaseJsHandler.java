package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

/** A JS handler that reads the call's parameter with {@link #parseParam} and answers with an error when it can't. */
public abstract class BaseJsHandler<T> implements JsHandler {
    public abstract T parseParam(String data);

    protected void onParam(T param) {
    }

    @Override
    public void handleJsCall(String data, @NonNull JsCallback callback) {
        T param = parseParam(data);
        if (param == null) {
            callback.onError(-1, data);
            return;
        }
        onParam(param);
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
