/*
 * Serialises TkStatusHandler.StatusResult, which holds a status int, an error code int and an
 * error message string. Reading defaults missing ints to 0 and maps a missing message, or one with
 * JSONObject.NULL's text, to an empty string. Writing leaves out zero ints and null or empty
 * messages, so an unset result becomes an empty object and parses back to the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.handler.TkStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TkStatusHandler.StatusResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TkStatusHandler.StatusResult) jsonModel, jSONObject);
    }

    /**
     * Null input keeps the current fields.
     */
    private static void readFields(TkStatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        statusResult.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 68));
        statusResult.errorCode = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 115));
        // optString gives "" for a missing key; the check below also swaps a value matching
        // JSONObject.NULL's text for "".
        statusResult.errorMsg = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 116));
        if (JSONObject.NULL.toString().equals(statusResult.errorMsg)) {
            statusResult.errorMsg = "";
        }
    }

    /**
     * Reuses the caller's object when given, otherwise creates one, and returns whichever was
     * filled.
     */
    private static JSONObject writeFields(TkStatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // A status or error code of 0 counts as unset. For example, status 1 with errorCode 0 and
        // errorMsg "" writes only the status key.
        if (statusResult.status != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 11), statusResult.status);
        }
        if (statusResult.errorCode != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 69), statusResult.errorCode);
        }
        if (statusResult.errorMsg != null && !statusResult.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 125), statusResult.errorMsg);
        }
        return jSONObject2;
    }
}
