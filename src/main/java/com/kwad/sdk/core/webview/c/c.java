/*
 * Lets handlers written against the short name accept whatever JsCallback the bridge passes.
 */
package com.kwad.sdk.core.webview.c;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.response.JsCallback;

/** The scrambled name of {@link JsCallback}: a result goes back as {@link #a(JsonModel)}. */
public interface c extends JsCallback {
    default void a(@Nullable JsonModel result) {
        onSuccess(result);
    }

    /**
     * An existing c comes back unchanged, so wrappers never stack. Any other callback, null
     * included, gets a wrapper that forwards both outcomes; a null callback fails only when an
     * outcome is sent.
     */
    static c of(final JsCallback callback) {
        if (callback instanceof c) {
            return (c) callback;
        }
        return new c() {
            @Override
            public void onSuccess(@Nullable JsonModel result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                callback.onError(code, message);
            }
        };
    }
}
