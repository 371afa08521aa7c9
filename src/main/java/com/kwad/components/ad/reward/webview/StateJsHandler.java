/*
 * Parses a JS call's JSON into StateParams and delivers it to a StateCallback registered through
 * setCallback. With no callback set, parsing is skipped entirely.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.StateParams;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateJsHandler implements JsHandler {

    private StateCallback callback;

    public final void setCallback(StateCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 80);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            // A new StateParams is built for each call, so each delivery is independent of earlier
            // ones.
            StateParams stateParams = new StateParams();
            try {
                stateParams.parseJson(new JSONObject(params));
                callback.onState(stateParams);
            } catch (JSONException e) {
                // On invalid JSON the error is printed and the callback is not called.
                e.printStackTrace();
            }
        }
    }

    public interface StateCallback {
        void onState(StateParams stateParam);
    }
}
