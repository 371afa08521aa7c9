package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.utils.HandlerUtils;

/** A web card's page asking to hide the card: its listener hears it on the main thread. Plain key. */
public final class ak implements JsHandler {
    private b listener;

    public ak(b listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "ak";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new a());
                }
            }
        });
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    /** The hide request; it carries nothing. */
    public static final class a {
    }

    public interface b {
        void a(a request);
    }
}
