/*
 * Carries the two int fields of CloseHandler.Params, type and code, between the model and JSON.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.components.core.webview.jshandler.CloseHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewTypeJsonParser implements JsonParser {
    private static void readFromJson(CloseHandler.Params params, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing key or a non-numeric value, so an empty object reads as
        // type 0.
        params.type = json.optInt(decryptString(new byte[]{}, 253));

        params.code = json.optInt(StringDecoder.decryptString(new byte[]{}, 38));
    }

    private static JSONObject writeToJson(CloseHandler.Params params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is not written, so a code of 5 becomes one entry and a code of
        // 0 becomes none.
        if (params.type != 0) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 162), params.type);
        }
        if (params.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 240), params.code);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // The model is cast to CloseHandler.Params, and any other model type throws
        // ClassCastException.
        readFromJson((CloseHandler.Params) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((CloseHandler.Params) jsonModel, json);
    }
}
