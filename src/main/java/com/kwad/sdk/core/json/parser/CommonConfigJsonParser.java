/*
 * Converts a ReflectModel to and from JSON: three strings (key, path, label), a boolean required,
 * a nested ArgSpec and a nested parent ReflectModel. The interface methods cast the generic model
 * and delegate to private static overloads. Parsing fills the scalar fields first, then builds new
 * args and parent objects and lets each parse its own nested JSON object. Serializing writes
 * scalars only when they are set and always hands both nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommonConfigJsonParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel __jsonModel, JSONObject jsonObject) {
        parseJson((ReflectModel) __jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel __jsonModel, JSONObject __internalJson) {
        return toJson((ReflectModel) __jsonModel, __internalJson);
    }

    private static void parseJson(ReflectModel __jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        __jsonModel.key = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 82));
        // optString reports a JSON null as the text "null"; mapping it to "" keeps key from
        // holding that literal.
        if (JSONObject.NULL.toString().equals(__jsonModel.key)) {
            __jsonModel.key = "";
        }

        __jsonModel.path = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(__jsonModel.path)) {
            __jsonModel.path = "";
        }

        // optBoolean gives false when the key is missing or not a boolean-like value.
        __jsonModel.required = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 161));

        __jsonModel.label = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(__jsonModel.label)) {
            __jsonModel.label = "";
        }
        // A new ArgSpec replaces any existing one on every parse; when the key is absent,
        // optJSONObject returns null and that null is what the new ArgSpec receives.
        __jsonModel.args = new ReflectModel.ArgSpec();
        __jsonModel.args.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 75)));
        // parent has the same type as this model, so its nested object is read by ReflectModel's
        // own parseJson; a new instance is assigned whether or not the key is present.
        __jsonModel.parent = new ReflectModel();
        __jsonModel.parent.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 1)));
    }

    private static JSONObject toJson(ReflectModel __jsonModel, JSONObject __internalJson) {
        if (__internalJson == null) {
            __internalJson = new JSONObject();
        }
        if (__jsonModel.key != null
                && !__jsonModel.key.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 175), __jsonModel.key);
        }
        if (__jsonModel.path != null
                && !__jsonModel.path.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 193), __jsonModel.path);
        }
        // Only a true value is written; false is the default and is omitted, so a parsed false and
        // a missing key serialize the same way.
        if (__jsonModel.required) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 21), __jsonModel.required);
        }
        if (__jsonModel.label != null
                && !__jsonModel.label.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 65), __jsonModel.label);
        }
        // Nested models get no null or emptiness check here; how an empty args or parent is
        // written depends on JsonUtils.putModel.
        JsonUtils.putModel(__internalJson, StringDecoder.decryptString(new byte[]{}, 49), __jsonModel.args);
        JsonUtils.putModel(__internalJson, StringDecoder.decryptString(new byte[]{}, 79), __jsonModel.parent);
        return __internalJson;
    }
}
