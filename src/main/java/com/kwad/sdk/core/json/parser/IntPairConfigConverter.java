/*
 * Reads and writes the two int fields of TextConfigItem.IntPairConfig between the model and
 * org.json objects for the JsonParser interface, with key strings decoded at call time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.TextConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class IntPairConfigConverter implements JsonParser {
    private static void parseFields(TextConfigItem.IntPairConfig config, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing keys give 0 through optInt. A null source returns before this point and keeps
        // the old values.
        config.firstValue = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 202));
        config.secondValue = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 34));
    }

    private static JSONObject buildJson(TextConfigItem.IntPairConfig config, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both values are always written, so a pair of 0 and 0 still yields two keys.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), config.firstValue);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), config.secondValue);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TextConfigItem.IntPairConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((TextConfigItem.IntPairConfig) jsonModel, jSONObject);
    }
}
