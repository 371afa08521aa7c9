/*
 * Answers each JS call with a fixed integer supplied at construction. The params are ignored, and
 * each call passes a new TachikomaIntModel carrying that value to jsCallback.onSuccess.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.TachikomaIntModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

/**
 * 用来表示 JS 侧某个 Int 变量的值。
 */
public final class IntValueJsHandler implements JsHandler {
    /**
     * Assigned only in the constructor, so every response carries the same number.
     */
    private int value;

    public IntValueJsHandler(int value) {
        this.value = value;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        TachikomaIntModel assemblyData = new TachikomaIntModel();
        assemblyData.value = value;
        jsCallback.onSuccess(assemblyData);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 28);
    }

    @Override
    public final void onDestroy() {
    }
}
