/*
 * Reads and writes the status code and error message of TipsStatusHandler.Result as JSON, with the
 * public JsonParser methods casting and delegating to private static workers. A missing status
 * reads as 0 and a missing or JSON-null message as "", and serialization skips exactly those
 * values, so a zero status or empty message produces no key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class StatusResultHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((TipsStatusHandler.Result) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TipsStatusHandler.Result) jsonModel, jSONObject);
    }

    private static void parseJson(TipsStatusHandler.Result result, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be converted to an int.
        result.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 17));
        result.errorMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(result.errorMsg)) {
            result.errorMsg = "";
        }
    }

    private static JSONObject toJson(TipsStatusHandler.Result result, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = result.status;
        if (i != 0) {
            // Status 0 is omitted, so a result with status 0 serializes without a status key.
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 18), i);
        }
        String str = result.errorMsg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 5), result.errorMsg);
        }
        return jSONObject;
    }
}
