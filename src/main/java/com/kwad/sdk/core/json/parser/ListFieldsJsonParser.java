/*
 * Fills and serializes a BlockListConfig. It holds a list of blocked class names, read as strings
 * from one JSON array, and a list of method rules, each parsed by a new BlockListConfig.BlockRule
 * from one element of a second array. The interface methods cast the model and delegate to private
 * static helpers. A non-null input replaces both lists with new ArrayLists even when the arrays
 * are missing, while writing passes both lists to JsonUtils.putValue unfiltered.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.context.BlockListManager.BlockListConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListFieldsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseListFields((BlockListConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toListFieldsJson((BlockListConfig) model, object);
    }

    private static void parseListFields(BlockListConfig blockListConfig, JSONObject jSONObject) {
        if (jSONObject == null) return;
        // A fresh list is made before reading, so a missing array gives an empty list rather than
        // keeping the old entries.
        blockListConfig.blockedClassNames = new ArrayList<>();
        JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 222));
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                // Each element is cast to String, so an element that is not a string, such as a
                // number, throws ClassCastException and stops the parse with the class list only
                // partly filled.
                blockListConfig.blockedClassNames.add((String) jSONArray.opt(i));
            }
        }
        BlockListConfig.BlockRule rule;
        blockListConfig.blockedMethodRules = new ArrayList<>();
        JSONArray json = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 80));

        if (json != null) {
            for (int i = 0; i < json.length(); i++) {
                rule = new BlockListConfig.BlockRule();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed to the rule's parseJson; the rule is added either way, so the rule
                // list gets one entry per array element.
                rule.parseJson((json.optJSONObject(i)));
                blockListConfig.blockedMethodRules.add(rule);
            }
        }
    }

    private static JSONObject toListFieldsJson(BlockListConfig blockListConfig, JSONObject object) {
        if (object == null) object = new JSONObject();
        // Both lists are passed without a null or emptiness check; how they are encoded is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 133), blockListConfig.blockedClassNames);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 86), blockListConfig.blockedMethodRules);
        return object;
    }
}
