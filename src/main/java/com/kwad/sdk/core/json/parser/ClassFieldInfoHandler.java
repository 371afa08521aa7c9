/*
 * Converts a FieldBinding to and from a JSONObject for the JsonParser interface: the public
 * methods cast the generic JsonModel and forward to private static workers. Parsing reads four
 * string fields, a list of raw string values and a list of child bindings that each parse
 * themselves, all under keys produced at runtime by the decoder calls. Serialization writes only
 * non-null, non-empty strings but always hands both lists to JsonUtils.putValue. Parsing replaces
 * both lists with fresh ArrayList instances, so earlier contents never survive a parse.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.ReflectModel.FieldBinding;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassFieldInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseJson((FieldBinding) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((FieldBinding) jsonModel, jSONObject);
    }

    private static void parseJson(FieldBinding fieldBinding, JSONObject jSONObject) {
        // A null object leaves every field of the binding exactly as it was, lists included.
        if (jSONObject == null) {
            return;
        }
        // optString yields "" for a missing key and returns the text "null" for a JSON null, so
        // the check below folds both cases into an empty string.
        fieldBinding.elementType = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(fieldBinding.elementType)) {
            fieldBinding.elementType = "";
        }
        fieldBinding.valueType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 13));
        if (JSONObject.NULL.toString().equals(fieldBinding.valueType)) {
            fieldBinding.valueType = "";
        }
        fieldBinding.rawValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(fieldBinding.rawValue)) {
            fieldBinding.rawValue = "";
        }
        // The list is replaced even when the key is absent, so a binding parsed from JSON without
        // this key ends up with an empty list rather than null.
        fieldBinding.rawValues = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 141));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements must be strings or JSON-less nulls: a number or nested object at this
                // position throws ClassCastException and aborts the rest of the parse.
                fieldBinding.rawValues.add((String) optJSONArray.opt(i));
            }
        }
        fieldBinding.fieldName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 33));
        if (JSONObject.NULL.toString().equals(fieldBinding.fieldName)) {
            fieldBinding.fieldName = "";
        }
        fieldBinding.className = jSONObject.optString(StringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(fieldBinding.className)) {
            fieldBinding.className = "";
        }
        fieldBinding.children = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 106));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                // Each child is a new FieldBinding filled by its own parseJson; a non-object
                // element reaches it as null from optJSONObject.
                FieldBinding fieldBinding2 = new FieldBinding();
                fieldBinding2.parseJson(optJSONArray2.optJSONObject(i2));
                fieldBinding.children.add(fieldBinding2);
            }
        }
    }

    private static JSONObject toJson(FieldBinding fieldBinding, JSONObject jSONObject) {
        // Callers may pass an existing object to merge into; otherwise a new one is created and
        // returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = fieldBinding.elementType;
        // Null and empty strings are omitted, so a field set to "" by parsing is not written back.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 128), fieldBinding.elementType);
        }
        String str2 = fieldBinding.valueType;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 207), fieldBinding.valueType);
        }
        String str3 = fieldBinding.rawValue;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 146), fieldBinding.rawValue);
        }
        // Unlike the strings, the list is passed on without an empty check, leaving its handling
        // to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), fieldBinding.rawValues);
        String str4 = fieldBinding.fieldName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 81), fieldBinding.fieldName);
        }
        String str5 = fieldBinding.className;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), fieldBinding.className);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 42), fieldBinding.children);
        return jSONObject;
    }
}
