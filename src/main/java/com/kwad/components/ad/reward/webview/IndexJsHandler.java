/*
 * Reads an integer index from the JS call's JSON and passes it to the IndexCallback given at
 * construction. Once onDestroy clears the callback, calls are ignored without parsing.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexJsHandler implements JsHandler {

    private IndexCallback callback;

    public IndexJsHandler(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        if (callback != null) {
            // Stays 0 if the params are not valid JSON, and optInt also returns 0 when the key is
            // missing or not numeric, so the callback receives 0 in those cases.
            int index = 0;
            try {
                index = new JSONObject(params).optInt(StringDecoder.decode(new byte[]{}, 130));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a parse failure, so the callback always gets a value while it
            // is set.
            callback.onIndex(index);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 183);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    public interface IndexCallback {
        void onIndex(int index);
    }
}
