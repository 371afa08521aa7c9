/*
 * Converts a BlockListManager.BlockListConfig.BlockRule, which holds a className and a methodName
 * string, to and from JSON. The JsonParser methods cast the model to BlockRule and delegate to
 * parse and toJson. Parsing assigns both strings and rewrites the text "null" as "". Writing emits
 * each string only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.context.BlockListManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SceneInfoJsonParser implements JsonParser {
    /**
     * On null input neither field changes. On any other input both are overwritten.
     */
    private static void parse(BlockListManager.BlockListConfig.BlockRule blockRule, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString gives "" for an absent entry, and the next test turns the literal "null" into
        // "" as well, so className ends up non-null.
        blockRule.className = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(blockRule.className)) {
            blockRule.className = "";
        }
        blockRule.methodName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(blockRule.methodName)) {
            blockRule.methodName = "";
        }
    }

    private static JSONObject toJson(BlockListManager.BlockListConfig.BlockRule blockRule, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String className = blockRule.className;
        // Null and empty strings are both skipped. A rule with className "C" and methodName ""
        // writes one entry, and reading it back restores methodName as "".
        if (className != null && !className.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 178), blockRule.className);
        }
        String methodName = blockRule.methodName;
        if (methodName != null && !methodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 236), blockRule.methodName);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((BlockListManager.BlockListConfig.BlockRule) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((BlockListManager.BlockListConfig.BlockRule) model, jsonObject);
    }
}
