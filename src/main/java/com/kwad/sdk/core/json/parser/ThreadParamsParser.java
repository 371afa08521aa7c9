/*
 * Reads and writes the sample count, report limit and interval of ThreadParams as JSON values.
 * parseJson sets all three from a non-null object with optInt and optLong, giving 0 for missing
 * keys. toJson writes each one only when it is non-zero, into the given or a new JSONObject, and
 * returns that object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ThreadParamsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((ThreadParams) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((ThreadParams) adTemplate, jSONObject);
    }

    private static void parseJson(ThreadParams threadParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            threadParams.sampleCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 255));
            threadParams.reportLimit = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 152));
            // interval is a long read with optLong, so values beyond int range keep their full
            // size, unlike the two int fields.
            threadParams.interval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 232));
        }
    }

    private static JSONObject toJson(ThreadParams threadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset: a sampleCount of 0 writes no key, and parsing that output gives 0
        // again.
        if (threadParams.sampleCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 233), threadParams.sampleCount);
        }
        if (threadParams.reportLimit != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), threadParams.reportLimit);
        }
        if (threadParams.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 115), threadParams.interval);
        }
        return jSONObject;
    }
}
