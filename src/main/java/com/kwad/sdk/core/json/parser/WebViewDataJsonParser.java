/*
 * Converts a WebViewDataInfo between its fields and JSON: an int code, a message string and a
 * nested WebViewRect. Both interface methods cast the model and delegate to private static
 * helpers. Reading replaces rect with a new WebViewRect every time and lets that object parse the
 * nested JSON. Writing adds code and message only when they are non-zero or non-empty, and always
 * hands rect to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.model.WebViewDataInfo;
import com.kwad.sdk.core.webview.handler.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((WebViewDataInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((WebViewDataInfo) model, jsonObject);
    }

    private static void readFields(WebViewDataInfo webViewDataInfo, JSONObject jsonObject) {
        // A null object changes nothing, so rect keeps whatever value it already had.
        if (jsonObject != null) {
            webViewDataInfo.code = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 160));
            webViewDataInfo.message = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 173));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(webViewDataInfo.message)) {
                // A string value that is literally "null" is also turned into "" by this text
                // comparison.
                webViewDataInfo.message = "";
            }
            // A fresh WebViewRect is assigned even when the nested key is absent; optJSONObject
            // then returns null, and that null is what the rect's own parseJson receives.
            WebViewRect webViewRect = new WebViewRect();
            webViewDataInfo.rect = webViewRect;
            webViewRect.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 181)));
        }
    }

    private static JSONObject writeFields(WebViewDataInfo webViewDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int code = webViewDataInfo.code;
        if (code != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 58), code);
        }
        String message = webViewDataInfo.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 172), webViewDataInfo.message);
        }
        // Unlike code and message, rect is passed on with no null or empty check here.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 133), webViewDataInfo.rect);
        return jsonObject;
    }
}
