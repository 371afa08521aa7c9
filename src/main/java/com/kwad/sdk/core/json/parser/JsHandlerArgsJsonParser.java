/*
 * Reads and writes the single result string of a JsonResultHandler.ResultParams. Parsing turns
 * both a missing key and a JSON null into an empty string. Writing skips the field when it is null
 * or empty, so an empty result produces an object without that key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.common.JsonResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsHandlerArgsJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseHandlerArgs((JsonResultHandler.ResultParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildHandlerArgsJson((JsonResultHandler.ResultParams) model, json);
    }

    private static void parseHandlerArgs(JsonResultHandler.ResultParams model, JSONObject jsonObject) {
        // A null source leaves result unchanged.
        if (jsonObject == null) {
            return;
        }
        model.result = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 58));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(model.result)) {
            model.result = "";
        }
    }

    private static JSONObject buildHandlerArgsJson(JsonResultHandler.ResultParams model, JSONObject json) {
        // When a target is passed, result is added into it and the same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.result != null && !model.result.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 174), model.result);
        }
        return json;
    }
}
