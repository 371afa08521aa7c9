/*
 * Copies a Config to and from an org.json JSONObject. The private static readFromJson fills the
 * scalar fields and rebuilds four lists, handing each list element to that element type's own
 * parseJson. The private static writeToJson puts the fields back under computed keys. The two
 * public overrides are the JsonParser entry points; they only cast the JsonModel and forward.
 * Reading replaces the lists rather than appending to them, and writing adds into the caller's
 * object or into a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.monitor.Config;
import com.kwad.sdk.reflect.AdTemplateData;
import com.kwad.sdk.reflect.ReflectModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataConfigJsonParser implements JsonParser {

    private static void readFromJson(Config config, JSONObject jSONObject) {
        List arrayList;
        // A null source returns before any field is touched, so the lists keep whatever they held;
        // only a non-null object resets them.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric.
        config.funcSwitch = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 214));
        // The list is replaced before reading, so a missing or non-array entry leaves an empty
        // list rather than null, and old entries are dropped.
        config.stringList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 114));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a string; any other value makes the cast throw
                // ClassCastException.
                config.stringList.add((String) optJSONArray.opt(i));
            }
        }
        config.activityRules = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 39));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                Config.TextPair textPair = new Config.TextPair();
                // optJSONObject gives null for an element that is not an object, and that null is
                // passed to parseJson as it is.
                textPair.parseJson(optJSONArray2.optJSONObject(i2));
                arrayList = config.activityRules;
                arrayList.add(textPair);
            }
        }
        config.byteCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 45));
        // optDouble returns NaN, not 0, when the key is missing.
        config.sampleRate = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 21));
        config.reflectModels = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 190));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                ReflectModel reflectModel = new ReflectModel();
                reflectModel.parseJson(optJSONArray3.optJSONObject(i3));
                arrayList = config.reflectModels;
                arrayList.add(reflectModel);
            }
        }
        config.rules = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 188));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                AdTemplateData adTemplateData = new AdTemplateData();
                adTemplateData.parseJson(optJSONArray4.optJSONObject(i4));
                config.rules.add(adTemplateData);
            }
        }
    }

    private static JSONObject writeToJson(Config config, JSONObject jSONObject) {
        // Passing null makes a fresh object; otherwise entries are added to the caller's object,
        // which is also the one returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = config.funcSwitch;
        // Zero is treated as unset and not written, so reading the output back gives 0 through
        // optLong's default.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 247), j);
        }
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 95), config.stringList);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 179), config.activityRules);
        long j2 = config.byteCount;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 179), j2);
        }
        double d = config.sampleRate;
        // NaN compares unequal to 0.0, so a NaN rate passes this test and is written.
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 179), d);
        }
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 29), config.reflectModels);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), config.rules);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not a Config throws ClassCastException here.
        readFromJson((Config) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((Config) jsonModel, jSONObject);
    }
}
