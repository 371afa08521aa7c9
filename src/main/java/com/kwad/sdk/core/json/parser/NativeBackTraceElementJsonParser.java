/*
 * Converts the two string fields of a NativeBackTraceElement, mBuildId and mPc, to and from a JSON
 * object. The public methods cast the generic model to NativeBackTraceElement and forward to
 * static helpers. Parsing never leaves either field null: a missing key gives "" and a JSON null
 * is mapped to "". Writing omits any field that is null or empty, so both cases come back as "" on
 * the next parse.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeBackTraceElementJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((NativeBackTraceElement) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((NativeBackTraceElement) jsonModel, jsonObject);
    }

    private static void parseFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        // A null source returns without touching either field, so a previous value or null stays
        // in place.
        if (jsonObject == null) {
            return;
        }
        // optString converts a non-string value to its text, so a numeric value arrives as a
        // string such as "42".
        nativeBackTraceElement.mBuildId = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 198));
        // A JSON null comes back from optString as "null", which is replaced with "" here and
        // again for mPc below.
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = jsonObject.optString(StringDecoder.decode(new byte[0], 100));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject toJsonFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String buildId = nativeBackTraceElement.mBuildId;
        // Empty strings are skipped so that the output only has keys with content.
        if (buildId != null && !buildId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 222), nativeBackTraceElement.mBuildId);
        }
        String pc = nativeBackTraceElement.mPc;
        // The same rule applies to mPc: null or "" means the key is not written.
        if (pc != null && !pc.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 146), nativeBackTraceElement.mPc);
        }
        return jsonObject;
    }
}
