/*
 * Reads and writes the name and value strings of a NamedItem, the element type that ItemList
 * parsing fills. The public methods cast JsonModel to NamedItem and delegate to parse and toJson.
 * Parse fills both fields and normalises "null" to "". toJson emits only fields that carry text.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NamedItem;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NamedItemJsonParser implements JsonParser {
    /**
     * Returns early on null input, which leaves name and value untouched.
     */
    private static void parse(NamedItem namedItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString falls back to "" when the entry is absent, and the check below also maps the
        // literal "null" to "". After this, name is never null.
        namedItem.name = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(namedItem.name)) {
            namedItem.name = "";
        }
        namedItem.value = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(namedItem.value)) {
            namedItem.value = "";
        }
    }

    private static JSONObject toJson(NamedItem namedItem, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String name = namedItem.name;
        // Empty or null strings are left out. For example, name "" with value "x" produces an
        // object holding only the value entry.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 51), namedItem.name);
        }
        String value = namedItem.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 120), namedItem.value);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((NamedItem) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((NamedItem) model, jsonObject);
    }
}
