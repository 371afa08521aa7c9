package com.kwad.sdk.core.webview.response;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;

/** The reply of a JS-bridge call: a result model or an error code and message. */
public interface JsCallback {
    void onSuccess(@Nullable JsonModel result);

    void onError(int code, String message);
}
