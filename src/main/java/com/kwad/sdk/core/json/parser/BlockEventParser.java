/*
 * Maps a BlockEvent.BlockStackTraceItem (start and end times, a repeat count, a main-thread flag
 * and a stack trace text) to and from a JSONObject. The public JsonParser methods cast the
 * JsonModel and delegate to the static helpers. Parsing replaces each field with its opt* value,
 * so missing keys become 0, false or the empty string. Serialising writes into the given object,
 * or a new one when it is null, and omits default values except the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((BlockEvent.BlockStackTraceItem) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((BlockEvent.BlockStackTraceItem) adTemplate, jSONObject);
    }

    private static void parseJson(BlockEvent.BlockStackTraceItem blockStackTraceItem, JSONObject jSONObject) {
        // On null input nothing is assigned, so the item keeps whatever values it already had.
        if (jSONObject != null) {
            blockStackTraceItem.startTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 136));
            blockStackTraceItem.repeatCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 194));
            blockStackTraceItem.isMainThread = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 171));
            blockStackTraceItem.stackTrace = jSONObject.optString(StringDecoder.decode(new byte[]{}, 37));
            // optString yields "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(blockStackTraceItem.stackTrace)) {
                blockStackTraceItem.stackTrace = "";
            }
            blockStackTraceItem.endTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 7));
        }
    }

    private static JSONObject toJson(BlockEvent.BlockStackTraceItem blockStackTraceItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockStackTraceItem.startTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 41), blockStackTraceItem.startTime);
        }
        // repeatCount is written unconditionally, so a count of 0 still appears in the output,
        // unlike every other field here.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 224), blockStackTraceItem.repeatCount);
        if (blockStackTraceItem.isMainThread) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 38), blockStackTraceItem.isMainThread);
        }
        // A stack trace of null or "" adds no key, and parsing such output gives "" back through
        // optString's default.
        if (blockStackTraceItem.stackTrace != null && !blockStackTraceItem.stackTrace.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 191), blockStackTraceItem.stackTrace);
        }
        if (blockStackTraceItem.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 73), blockStackTraceItem.endTime);
        }
        return jSONObject;
    }
}
