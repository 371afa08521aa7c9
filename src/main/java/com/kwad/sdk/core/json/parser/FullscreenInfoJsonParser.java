/*
 * Reads and writes the last show time and show count of a ShowRecord as JSON. Reading uses optLong
 * and optInt, so a missing or unparsable key gives 0. Writing skips zero values, so 0 and absent
 * are indistinguishable after a round trip. toJson fills the given object, or a new one when it is
 * null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.fullscreen.cache.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class FullscreenInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((ShowRecord) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((ShowRecord) model, jsonObject);
    }

    private static void readFields(ShowRecord showRecord, JSONObject jsonObject) {
        // Null input leaves both fields unchanged.
        if (jsonObject != null) {
            showRecord.lastShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 205));
            showRecord.showCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 167));
        }
    }

    private static JSONObject writeFields(ShowRecord showRecord, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        long lastShowTime = showRecord.lastShowTime;
        // A record holding the default 0 writes no key; reading that output back gives 0 again
        // through optLong's default.
        if (lastShowTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 128), lastShowTime);
        }
        int showCount = showRecord.showCount;
        if (showCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 169), showCount);
        }
        return jsonObject;
    }
}
