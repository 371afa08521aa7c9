/*
 * Converts a config entry's key and value strings between a model object and a JSONObject for the
 * shared JsonParser read/write pair. The public methods cast the generic JsonModel and forward it
 * to private static overloads, which hold the field mapping.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.HookConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ConfigItemJsonParser implements JsonParser {
    private static void readFromJson(HookConfigItem.Config config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.key = json.optString(decryptString(new byte[]{}, 210));
        // optString returns the text "null" for a JSON null, so that text is stored as empty. A
        // literal "null" string is stored as empty too. A missing key already gives "" by default.
        if (JSONObject.NULL.toString().equals(config.key)) {
            config.key = "";
        }

        config.value = json.optString(decryptString(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(config.value)) {
            config.value = "";
        }
    }

    private static JSONObject writeToJson(HookConfigItem.Config config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty strings are left out, and reading such output back gives "" through the
        // optString default.
        if (config.key != null && !config.key.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 247), config.key);
        }
        if (config.value != null && !config.value.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 156), config.value);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // A model of any other type makes this cast throw ClassCastException.
        readFromJson((HookConfigItem.Config) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((HookConfigItem.Config) jsonModel, json);
    }
}
