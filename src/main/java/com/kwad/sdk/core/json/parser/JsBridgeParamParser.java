/*
 * Reads and writes the single int value of IntParamJsHandler.Params. Parsing takes it with optInt,
 * so a missing or non-numeric entry gives 0, and building writes it only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsBridgeParamParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseJsParam((com.kwad.components.core.webview.jshandler.IntParamJsHandler.Params) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJsParamJson((com.kwad.components.core.webview.jshandler.IntParamJsHandler.Params) model, jSONObject);
    }

    private static void parseJsParam(com.kwad.components.core.webview.jshandler.IntParamJsHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // This is the only field; a null JSON object above leaves the previous value in place.
        params.value = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 28));
    }

    private static JSONObject buildJsParamJson(com.kwad.components.core.webview.jshandler.IntParamJsHandler.Params params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A value of 0 produces no entry, so the returned object may be empty.
        if (params.value != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), params.value);
        }
        return jSONObject;
    }
}
