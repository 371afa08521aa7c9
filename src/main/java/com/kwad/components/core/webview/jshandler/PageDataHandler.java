package com.kwad.components.core.webview.jshandler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdResultData;

import org.json.JSONObject;

/** The page's ad data as JS receives it. */
public final class PageDataHandler {
    private PageDataHandler() {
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
