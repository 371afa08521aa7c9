/*
 * Receives JSON from the JS side, parses it into a TachikomaState2 and forwards it to a
 * DataCallback set through setCallback. After onDestroy drops the callback, calls still parse but
 * deliver nothing.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.TachikomaState2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataReportJsHandler implements JsHandler {

    private DataCallback callback;

    public final void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 225);
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        // A fresh state object is built for each call, so a callback never sees values left over
        // from an earlier call.
        TachikomaState2 stateParams = new TachikomaState2();
        try {
            stateParams.parseJson(new JSONObject(params));
            if (callback != null) {
                callback.onDataParsed(stateParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface DataCallback {
        void onDataParsed(TachikomaState2 parse);
    }
}
