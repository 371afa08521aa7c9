/*
 * Copies a ThreadConfig, a name plus ten numeric pool figures such as core and maximum pool size,
 * task counts, queue size and keep-alive time, between the model and a JSONObject. The interface
 * methods cast the JsonModel and delegate to static helpers. parseJson overwrites every field when
 * given a non-null object. toJson writes into the supplied object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((ThreadConfig) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((ThreadConfig) adTemplate, jSONObject);
    }

    private static void parseJson(ThreadConfig threadConfig, JSONObject jSONObject) {
        // With null input no field is assigned, so the config keeps its earlier values.
        if (jSONObject != null) {
            threadConfig.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 248));
            // optString yields "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(threadConfig.name)) {
                threadConfig.name = "";
            }
            // Each numeric field is read with optInt or optLong to match its Java type; an absent
            // or non-numeric value gives 0, and optInt narrows a number that lies outside int
            // range.
            threadConfig.corePoolSize = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 7));
            threadConfig.maxPoolSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 178));
            threadConfig.activeCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 155));
            threadConfig.poolSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 39));
            threadConfig.taskCount = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 89));
            threadConfig.completedTaskCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 52));
            threadConfig.interval = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 140));
            threadConfig.queueSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 98));
            threadConfig.keepAliveTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 192));
            threadConfig.largestPoolSize = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 255));
        }
    }

    /**
     * The object passed in is mutated and returned, so callers can add these keys to an existing
     * JSON object.
     */
    private static JSONObject toJson(ThreadConfig threadConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when it differs from its default (a non-empty name, a
        // non-zero number), so a config parsed from an object with none of its keys adds no keys
        // here.
        if (threadConfig.name != null && !threadConfig.name.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), threadConfig.name);
        }
        // Example: corePoolSize 4 with maxPoolSize 0 adds the core size key but no maximum size
        // key, and reading that back gives 0 for the maximum.
        if (threadConfig.corePoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), threadConfig.corePoolSize);
        }
        if (threadConfig.maxPoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 166), threadConfig.maxPoolSize);
        }
        if (threadConfig.activeCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), threadConfig.activeCount);
        }
        if (threadConfig.poolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 216), threadConfig.poolSize);
        }
        if (threadConfig.taskCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 41), threadConfig.taskCount);
        }
        if (threadConfig.completedTaskCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 235), threadConfig.completedTaskCount);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 152), threadConfig.interval);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), threadConfig.queueSize);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 38), threadConfig.keepAliveTime);
        }
        if (threadConfig.largestPoolSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), threadConfig.largestPoolSize);
        }
        return jSONObject;
    }
}
