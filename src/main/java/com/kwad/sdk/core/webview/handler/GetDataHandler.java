/*
 * Passes a web page's data request on to GetDataRequest and relays the asynchronous answer back to
 * the page. handle stores the callback in a field, parses the JSON argument into RequestParams
 * (method, params, url) and starts the request; the anonymous GetDataRequest.Callback reads that
 * field when the answer arrives. onDestroy clears the field, so answers arriving later are
 * dropped. Each handle call overwrites the field, so any answer goes to the callback stored most
 * recently.
 */
package com.kwad.sdk.core.webview.handler;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.request.GetDataRequest;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetDataHandler implements JsHandler {
    private JsCallback callback;

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[0], 249);
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void onDestroy() {
        this.callback = null;
    }

    @Override // com.kwad.sdk.core.webview.response.JsHandler
    public final void handle(String str, @NonNull JsCallback jsCallback) {
        // Stored before parsing so that both the parse-error path and the later asynchronous
        // answer can find it.
        this.callback = jsCallback;
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.parseJson(new JSONObject(str));
            requestData(requestParams);
        } catch (JSONException e) {
            JsCallback jsCallback2 = this.callback;
            if (jsCallback2 != null) {
                jsCallback2.onError(-1, StringDecoder.decryptString(new byte[0], 242));
            }
            Logger2.printStackTraceOnly(e);
        }
    }

    private void requestData(RequestParams requestParams) {
        new GetDataRequest().request(requestParams, new GetDataRequest.Callback() {
            @Override // com.kwad.sdk.core.webview.request.GetDataRequest.Callback
            public final void onSuccess(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                // The field is read at delivery time rather than when the request began, so a
                // destroyed handler delivers nothing.
                JsCallback jsCallback = GetDataHandler.this.callback;
                if (jsCallback != null) {
                    jsCallback.onSuccess(webCardGetDataResponse);
                }
            }

            @Override // com.kwad.sdk.core.webview.request.GetDataRequest.Callback
            public final void onError(int i, String str) {
                JsCallback jsCallback = GetDataHandler.this.callback;
                if (jsCallback != null) {
                    // The request's error code and message are forwarded unchanged.
                    jsCallback.onError(i, str);
                }
            }
        });
    }

    @KsJson
    public static final class RequestParams extends BaseModel implements JsonModel {

        public String method;

        public String params;

        public String url;
    }
}
