package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/** A JS handler whose call carries one JSON object: data that is not JSON fails the call, else the object is handled and the call succeeds. */
public abstract class JsonObjectHandler implements JsHandler {
    /** Handles the call's JSON object. */
    protected abstract void handleJson(JSONObject json);

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        JSONObject json;
        try {
            json = new JSONObject(data);
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        handleJson(json);
        callback.onSuccess(null);
    }
}
