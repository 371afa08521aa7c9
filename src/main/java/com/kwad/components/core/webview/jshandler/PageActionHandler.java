package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

/**
 * A click on an element of the page ({"itemType": n}) from JS: logged as a click on the page's ad.
 * Its key and the JSON name are plain names: the tree never names them.
 */
public final class PageActionHandler implements JsHandler {
    @Nullable
    private TkPageBridge tkPageBridge;

    public PageActionHandler(TkPageBridge tkPageBridge) {
        this.tkPageBridge = tkPageBridge;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageAction";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        if (tkPageBridge == null) {
            callback.onError(-1, "destroyed");
            return;
        }
        try {
            AdLogRecord.reportClickAction(tkPageBridge.getAdTemplate(), new JSONObject(data).optInt("itemType"));
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
        tkPageBridge = null;
    }
}
