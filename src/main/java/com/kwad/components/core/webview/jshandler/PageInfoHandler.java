/*
 * Each call reads the bridge's stored screen orientation and, when the bridge has a web view, that
 * view's current pixel size, and returns them in a PageInfo; once destroyed, the handler fails
 * every call.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/**
 * The page's screen orientation and the size of its web view, as JS asks for them.
 * Its key and the JSON names are plain names: the tree never names them.
 */
public final class PageInfoHandler implements JsHandler {
    /**
     * Cleared by onDestroy; after that it stays null and every call returns an error.
     */
    @Nullable
    private TkPageBridge tkPageBridge;

    public PageInfoHandler(TkPageBridge tkPageBridge) {
        this.tkPageBridge = tkPageBridge;
    }

    @NonNull
    @Override
    public String getKey() {
        return "getPageInfo";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        if (tkPageBridge == null) {
            callback.onError(-1, "destroyed");
            return;
        }
        PageInfo info = new PageInfo();
        info.screenOrientation = tkPageBridge.mScreenOrientation;
        // Without a web view, width and height stay 0, so JS sees a 0 by 0 page; a view not yet
        // laid out also reports 0 from getWidth.
        if (tkPageBridge.webView != null) {
            info.width = tkPageBridge.webView.getWidth();
            info.height = tkPageBridge.webView.getHeight();
        }
        callback.onSuccess(info);
    }

    @Override
    public void onDestroy() {
        tkPageBridge = null;
    }

    public static final class PageInfo extends BaseModel {
        public int screenOrientation;
        public int width;
        public int height;

        /**
         * Adds the three values under fixed names to the JSON the base model builds; a failed put
         * is ignored.
         */
        @Override
        public void afterToJson(JSONObject json) {
            try {
                json.put("screenOrientation", screenOrientation);
                json.put("width", width);
                json.put("height", height);
            } catch (Exception ignored) {
            }
        }
    }
}
