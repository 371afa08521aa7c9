/*
 * Maps a WebAppInfo's url and packageName to and from a JSONObject, with each key computed at
 * runtime by a decoder call. Reading replaces absent or JSON-null values with empty strings, and
 * writing skips null or empty ones, so an empty field travels as a missing key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.bridge.model.WebAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model that is not a WebAppInfo.
        parseFields((WebAppInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((WebAppInfo) model, json);
    }

    private static void parseFields(WebAppInfo appInfo, JSONObject json) {
        // A null json keeps the existing url and packageName, while a json without those keys
        // resets both to empty strings.
        if (json == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; such values are stored as empty strings
        appInfo.url = json.optString(StringDecoder.decodeString(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(appInfo.url)) {
            appInfo.url = "";
        }
        appInfo.packageName = json.optString(StringDecoder.decodeString(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
    }

    /**
     * Fills the caller's json, or a new one when null is passed, and returns it; url = "" adds no
     * key.
     */
    private static JSONObject buildJson(WebAppInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = appInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 8), appInfo.url);
        }
        String packageName = appInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 243), appInfo.packageName);
        }
        return json;
    }
}
