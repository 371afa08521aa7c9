/*
 * Converts the single string value of a DownloadStatusHandler.JsAbcInfo to and from JSON through
 * the JsonParser methods, which cast the model and call readFrom or writeTo with keys decoded at
 * run time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsAbcInfoSerializer implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFrom((DownloadStatusHandler.JsAbcInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((DownloadStatusHandler.JsAbcInfo) model, json);
    }

    private static void readFrom(DownloadStatusHandler.JsAbcInfo jsAbcInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives optString's empty default, so after reading, value is never null.
        jsAbcInfo.value = json.optString(StringDecoder.decode(new byte[]{}, 226));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(jsAbcInfo.value)) {
            jsAbcInfo.value = "";
        }
    }

    private static JSONObject writeTo(DownloadStatusHandler.JsAbcInfo jsAbcInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String value = jsAbcInfo.value;
        // Null and empty are both left out, so writing then reading turns a null value into empty
        // text.
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 181), jsAbcInfo.value);
        }
        return json;
    }
}
