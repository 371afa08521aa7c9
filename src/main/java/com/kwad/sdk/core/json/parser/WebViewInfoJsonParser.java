package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.preload.model.PreloadInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser implements JsonParser {
    private static void readFromJson(PreloadInfo preloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        preloadInfo.firstValue = json.optString(StringDecoder.decryptString(new byte[]{},
            113));
        if (JSONObject.NULL.toString().equals(preloadInfo.firstValue)) {
            preloadInfo.firstValue = "";
        }

        preloadInfo.secondValue = json.optString(StringDecoder.decryptString(new byte[]{},
            120));
        if (JSONObject.NULL.toString().equals(preloadInfo.secondValue)) {
            preloadInfo.secondValue = "";
        }

        preloadInfo.thirdValue = json.optString(StringDecoder.decryptString(new byte[]{},
            70));
        if (JSONObject.NULL.toString().equals(preloadInfo.thirdValue)) {
            preloadInfo.thirdValue = "";
        }

        preloadInfo.fourthValue = json.optString(StringDecoder.decryptString(new byte[]{},
            191));
        if (JSONObject.NULL.toString().equals(preloadInfo.fourthValue)) {
            preloadInfo.fourthValue = "";
        }
    }

    private static JSONObject writeToJson(PreloadInfo preloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (preloadInfo.firstValue != null && !preloadInfo.firstValue.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 31), preloadInfo.firstValue);
        }
        if (preloadInfo.secondValue != null && !preloadInfo.secondValue.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            138),
                    preloadInfo.secondValue);
        }
        if (preloadInfo.thirdValue != null && !preloadInfo.thirdValue.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 86), preloadInfo.thirdValue);
        }
        if (preloadInfo.fourthValue != null && !preloadInfo.fourthValue.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 246), preloadInfo.fourthValue);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((PreloadInfo) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((PreloadInfo) jsonModel, json);
    }
}
