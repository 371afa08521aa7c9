package com.kwad.sdk.core.webview.response;

import androidx.annotation.NonNull;

/**
 * A JS-bridge handler registered under its key. The bridge calls {@link #handle}; the handlers
 * implement one of four names for that call, so each name hands on to the next until one is overridden.
 */
public interface JsHandler {
    @NonNull
    String getKey();

    default void handle(String data, @NonNull JsCallback callback) {
        handleJsCall(data, callback);
    }

    default void handleJsCall(String data, @NonNull JsCallback callback) {
        handleCall(data, callback);
    }

    default void handleCall(String data, @NonNull JsCallback callback) {
        bindCallback(data, callback);
    }

    default void bindCallback(String data, @NonNull JsCallback callback) {
    }

    void onDestroy();
}
