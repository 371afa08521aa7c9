/*
 * Reads and writes the four integer settings of ConfigValues through a JSONObject; the public
 * JsonParser methods cast the model and forward to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.ConfigValues;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ConfigValuesJsonParser implements JsonParser {
    private static void fromJson(ConfigValues configValues, JSONObject json) {
        // A null json returns early and leaves the model as it was.
        if (json == null) {
            return;
        }
        // Each absent or non-numeric key reads as 0 through optInt, overwriting any value held
        // before.
        configValues.updateInterval = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 233));
        configValues.retryCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 183));
        configValues.timeout = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 245));
        configValues.cacheSize = json.optInt(StringDecoder.decode(new byte[]{}, 189));
    }

    private static JSONObject toJson(ConfigValues configValues, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All four values are written with no zero check, unlike the other parsers here, so a
        // value of 0 still produces its key.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 235), configValues.updateInterval);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 28), configValues.retryCount);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), configValues.timeout);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 211), configValues.cacheSize);
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((ConfigValues) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ConfigValues) model, json);
    }
}
