/*
 * Maps a KeyValueHandler.KeyValuePair to and from JSON through two string fields, key and value.
 * parseFields and writeFields cast the model and call the private helpers. Parsing turns the text
 * "null" into an empty string, and writing skips empty fields. As a result, an empty field and an
 * absent entry read back the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class KeyValuePairJsonParser implements JsonParser {
    /**
     * A null object leaves both fields as they were. Otherwise both are reassigned, and each ends
     * up non-null because optString returns a string.
     */
    private static void parse(KeyValueHandler.KeyValuePair pair, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing entry gives "" from optString. A value whose text is "null" is reset to "" by
        // the following check, so callers see a single empty form.
        pair.key = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 205));
        if (JSONObject.NULL.toString().equals(pair.key)) {
            pair.key = "";
        }
        pair.value = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(pair.value)) {
            pair.value = "";
        }
    }

    private static JSONObject toJson(KeyValueHandler.KeyValuePair pair, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String key = pair.key;
        // Only non-null, non-empty strings are written. For example, key "a" with value "" writes
        // just the key entry, and parsing that output gives value "" again from optString's
        // default.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 173), pair.key);
        }
        String value = pair.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 40), pair.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((KeyValueHandler.KeyValuePair) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((KeyValueHandler.KeyValuePair) model, jsonObject);
    }
}
