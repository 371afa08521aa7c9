package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.b_2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/** A web card's size from its page ({"height": px, "bottomMargin": px}), handed to the card's listener; plain names. */
public final class al implements JsHandler {
    private final b_2 bridge;
    private b listener;

    public al(b_2 bridge, b listener) {
        this.bridge = bridge;
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "al";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        a size = new a();
        try {
            JSONObject json = new JSONObject(data);
            size.height = json.optInt("height");
            size.bottomMargin = json.optInt("bottomMargin");
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        if (listener != null) {
            listener.a(size);
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static final class a {
        public int height;
        public int bottomMargin;

        @Override
        public String toString() {
            return "height=" + height + ", bottomMargin=" + bottomMargin;
        }
    }

    public interface b {
        void a(a size);
    }
}
