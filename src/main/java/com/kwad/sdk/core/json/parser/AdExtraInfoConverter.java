/*
 * Converts an AdExtraInfo model to and from a JSONObject: two integer counters, an id, a string
 * value, and two long values. readFromJson and writeToJson only cast the generic model and hand it
 * to the private static readFields or writeFields, which do the field-by-field work. Every key
 * name is produced at call time by a decryptString call. Reading fills every field from opt
 * getters, so absent keys give defaults. Writing leaves out fields that hold their default value.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdExtraInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if a model of any other type is passed, so this
        // parser must only be registered for AdExtraInfo.
        readFields((AdExtraInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdExtraInfo) model, json);
    }

    private static void readFields(AdExtraInfo adExtraInfo, JSONObject json) {
        // A null source leaves the model exactly as it was rather than resetting its fields to
        // defaults.
        if (json == null) {
            return;
        }
        adExtraInfo.id = json.optInt(StringDecoder.decryptString(new byte[]{}, 198));
        adExtraInfo.value = json.optString(StringDecryptKt.decryptString(new byte[]{}, 25));
        // optString turns a JSON null into the text "null", so this maps it back to an empty
        // string; a genuine string "null" is also cleared.
        if (JSONObject.NULL.toString().equals(adExtraInfo.value)) {
            adExtraInfo.value = "";
        }
        adExtraInfo.classCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 234));
        adExtraInfo.stackCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 194));
        adExtraInfo.interval = json.optLong(StringDecoder.decryptString(new byte[]{}, 206));
        adExtraInfo.time = json.optLong(StringDecoder.decryptString(new byte[]{}, 99));
    }

    private static JSONObject writeFields(AdExtraInfo adExtraInfo, JSONObject json) {
        // With no target object a fresh one is created, so callers must use the returned object
        // rather than the argument.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero, null and empty values are skipped, so a model left at its defaults serialises to
        // an empty object.
        if (adExtraInfo.id != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 36), adExtraInfo.id);
        }
        if (adExtraInfo.value != null && !adExtraInfo.value.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 152), adExtraInfo.value);
        }
        if (adExtraInfo.classCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 171), adExtraInfo.classCount);
        }
        if (adExtraInfo.stackCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 34), adExtraInfo.stackCount);
        }
        if (adExtraInfo.interval != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 253), adExtraInfo.interval);
        }
        if (adExtraInfo.time != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 167), adExtraInfo.time);
        }
        return json;
    }
}
