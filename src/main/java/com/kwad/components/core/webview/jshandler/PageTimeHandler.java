package com.kwad.components.core.webview.jshandler;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/**
 * How long the page has been open (milliseconds since this handler was made with it), as JS asks for it.
 * Its key and the JSON name are plain names: the tree never names them.
 */
public final class PageTimeHandler implements JsHandler {
    private final long startTime = SystemClock.elapsedRealtime();

    public PageTimeHandler(TkPageBridge tkPageBridge) {
    }

    @NonNull
    @Override
    public String getKey() {
        return "getPageTime";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        PageTime time = new PageTime();
        time.duration = SystemClock.elapsedRealtime() - startTime;
        callback.onSuccess(time);
    }

    @Override
    public void onDestroy() {
    }

    public static final class PageTime extends BaseModel {
        public long duration;

        @Override
        public void afterToJson(JSONObject json) {
            try {
                json.put("duration", duration);
            } catch (Exception ignored) {
            }
        }
    }
}
