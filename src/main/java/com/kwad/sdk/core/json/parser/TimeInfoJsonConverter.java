/*
 * Maps a ShowLimitRecord's show count and last show time to and from a JSONObject. Reading a
 * missing key yields 0, and writing skips any value equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.frequency.ShowLimitRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TimeInfoJsonConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((ShowLimitRecord) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((ShowLimitRecord) jsonModel, jsonObject);
    }

    private static void parseFields(ShowLimitRecord record, JSONObject jsonObject) {
        // A null object leaves the record unchanged.
        if (jsonObject == null) {
            return;
        }
        record.showCount = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 250));
        // optLong gives 0 for a missing or non-numeric value.
        record.lastShowTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 68));
    }

    private static JSONObject toJsonFields(ShowLimitRecord record, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Zero values are omitted, so a record with showCount 3 and lastShowTime 0 yields only one
        // entry.
        if (record.showCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 142), record.showCount);
        }
        if (record.lastShowTime != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 199), record.lastShowTime);
        }
        return result;
    }
}
