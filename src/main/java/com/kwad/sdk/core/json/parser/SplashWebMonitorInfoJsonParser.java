/*
 * Maps SplashWebMonitorInfo to and from JSON: three strings (event, url, sceneId), two ints
 * (status, timeType) and one long (durationMs). parseFields and writeFields cast the model and
 * hand off to parse and toJson. Parsing overwrites all six fields, using "" or 0 when an entry is
 * missing. Writing skips empty strings and zero numbers, so those defaults survive a round trip
 * without being stored.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashWebMonitorInfoJsonParser implements JsonParser {
    /**
     * A null object returns before any field is touched, so the model keeps its earlier values.
     */
    private static void parse(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // String fields become "" both when absent and when their text is "null", so event, url
        // and sceneId are never null after parsing.
        splashWebMonitorInfo.event = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 100));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.event)) {
            splashWebMonitorInfo.event = "";
        }
        // optInt and optLong return 0 for a missing entry or one that cannot be read as a number,
        // so status, durationMs and timeType fall back to 0.
        splashWebMonitorInfo.status = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 159));
        splashWebMonitorInfo.url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.url)) {
            splashWebMonitorInfo.url = "";
        }
        splashWebMonitorInfo.sceneId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(splashWebMonitorInfo.sceneId)) {
            splashWebMonitorInfo.sceneId = "";
        }
        splashWebMonitorInfo.durationMs = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 108));
        splashWebMonitorInfo.timeType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 254));
    }

    /**
     * Target handling matches the other parsers: a new object only when none is passed in,
     * otherwise entries are added to the given one and it is returned.
     */
    private static JSONObject toJson(SplashWebMonitorInfo splashWebMonitorInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = splashWebMonitorInfo.event;
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 220), splashWebMonitorInfo.event);
        }
        int status = splashWebMonitorInfo.status;
        // Zero is treated as unset. A status of 0 writes nothing, and parsing then gives 0 again
        // through optInt's default.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 40), status);
        }
        String url = splashWebMonitorInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 30), splashWebMonitorInfo.url);
        }
        String sceneId = splashWebMonitorInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 119), splashWebMonitorInfo.sceneId);
        }
        long durationMs = splashWebMonitorInfo.durationMs;
        // The long comparison keeps the full 64-bit value. For example, 5000 is written as is and
        // 0 is omitted.
        if (durationMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 24), durationMs);
        }
        int timeType = splashWebMonitorInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 247), timeType);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((SplashWebMonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((SplashWebMonitorInfo) model, jsonObject);
    }
}
