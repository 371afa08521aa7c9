package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONObject;

import java.util.Collections;

/**
 * The page's ad data as JS receives it: asked by the page, it answers with the page's ad in the ad server's
 * answer form. Its key is a plain name: the tree never names it.
 */
public final class PageDataHandler implements JsHandler {
    @Nullable
    private TkPageBridge tkPageBridge;

    public PageDataHandler(TkPageBridge tkPageBridge) {
        this.tkPageBridge = tkPageBridge;
    }

    @NonNull
    @Override
    public String getKey() {
        return "getPageData";
    }

    @Override
    public void handleCall(String data, @NonNull JsCallback callback) {
        if (tkPageBridge == null || tkPageBridge.getAdTemplate() == null) {
            callback.onError(-1, "no ad");
            return;
        }
        callback.onSuccess(new PageData(new AdResultData(null, null,
                Collections.singletonList(tkPageBridge.getAdTemplate()))));
    }

    @Override
    public void onDestroy() {
        tkPageBridge = null;
    }

    /** The ads of the page, in the ad server's answer form. */
    public static final class PageData extends BaseModel {
        private final AdResultData adResultData;

        public PageData(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        @Override
        public void afterToJson(JSONObject json) {
            JSONObject data = adResultData.toJson();
            for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    json.put(key, data.get(key));
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            adResultData.parseJson(json);
        }
    }
}
