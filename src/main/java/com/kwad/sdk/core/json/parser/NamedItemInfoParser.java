/*
 * Converts an ArgSpec model to and from JSON: a name string, an optional flag and a list of
 * FieldBinding entries. Parsing clears a null name to empty, reads the flag with optBoolean (false
 * when absent), and rebuilds the entries list from a JSON array, with each FieldBinding parsing
 * its own element. Building skips an empty name and a false flag but always writes the entries
 * list.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectModel.ArgSpec;
import com.kwad.sdk.reflect.ReflectModel.FieldBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseNamedItem((ArgSpec) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildNamedItemJson((ArgSpec) model, jSONObject);
    }

    private static void parseNamedItem(ArgSpec argSpec, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        argSpec.name = jSONObject.optString(StringDecoder.decode(new byte[]{}, 46));
        // A JSON null comes back from optString as the text "null"; it is cleared to an empty
        // string.
        if (JSONObject.NULL.toString().equals(argSpec.name)) {
            argSpec.name = "";
        }
        argSpec.optional = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 205));
        // A fresh list on every parse: a missing array yields an empty list, and no stale entries
        // remain.
        argSpec.entries = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 249));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                FieldBinding fieldBinding = new FieldBinding();
                // Non-object elements pass null here, yet the binding is still added in array
                // order.
                fieldBinding.parseJson(optJSONArray.optJSONObject(i));
                argSpec.entries.add(fieldBinding);
            }
        }
    }

    private static JSONObject buildNamedItemJson(ArgSpec argSpec, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        String str = argSpec.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 147), argSpec.name);
        }
        // false is the default that optBoolean returns, so only true is written.
        if (argSpec.optional) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 82), argSpec.optional);
        }
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 123), argSpec.entries);
        return jSONObject2;
    }
}
