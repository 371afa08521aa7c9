/*
 * Copies CrashInfo's two int fields and seven string fields between the model and a JSONObject.
 * parseFields reads every field and turns the text "null" into "". buildJson writes only non-zero
 * ints and non-empty strings, reusing the caller's object when one is given. Each key comes from a
 * decoder call made where it is used. The two interface methods cast the generic model and
 * delegate to these helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link CrashInfo} fields; zero and empty values are not written.
 */
public final class CrashInfoParser
        implements JsonParser {
    /**
     * Returns at once on a null object, so no field is reset. With a non-null object every field
     * is overwritten, and absent keys give 0 or "".
     */
    private static void parseFields(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // sdkApiVersionCode and sdkType use optInt, so a missing or non-numeric value reads as 0.
        crashInfo.sdkApiVersionCode = jSONObject.optInt(StringDecryptKt.cnDecryptString(new byte[]{}, 211));
        crashInfo.sdkApiVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 71));
        // optString returns a JSON null as the string "null". This check and the same ones below
        // store "" instead, which also turns a real "null" string into "".
        if (JSONObject.NULL.toString().equals(crashInfo.sdkApiVersion)) {
            crashInfo.sdkApiVersion = "";
        }
        crashInfo.sdkId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 106));
        if (JSONObject.NULL.toString().equals(crashInfo.sdkId)) {
            crashInfo.sdkId = "";
        }
        crashInfo.sdkType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 152));
        crashInfo.appId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(crashInfo.appId)) {
            crashInfo.appId = "";
        }
        crashInfo.appVersion = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(crashInfo.appVersion)) {
            crashInfo.appVersion = "";
        }
        crashInfo.version = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.appPackageName = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(crashInfo.appPackageName)) {
            crashInfo.appPackageName = "";
        }
        crashInfo.channel = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(crashInfo.channel)) {
            crashInfo.channel = "";
        }
    }

    /**
     * Writes into the given object so a caller can merge these fields with others. A null argument
     * gets a fresh object.
     */
    private static JSONObject buildJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: sdkType 0 and appId "" produce no entries, and parsing that output gives 0 and
        // "" again, so these defaults survive a round trip unchanged.
        if (crashInfo.sdkApiVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 149), crashInfo.sdkApiVersionCode);
        }
        if (crashInfo.sdkApiVersion != null && !crashInfo.sdkApiVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 144), crashInfo.sdkApiVersion);
        }
        if (crashInfo.sdkId != null && !crashInfo.sdkId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 251), crashInfo.sdkId);
        }
        if (crashInfo.sdkType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 19), crashInfo.sdkType);
        }
        if (crashInfo.appId != null && !crashInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 196), crashInfo.appId);
        }
        if (crashInfo.appVersion != null && !crashInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 82), crashInfo.appVersion);
        }
        if (crashInfo.version != null && !crashInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 26), crashInfo.version);
        }
        if (crashInfo.appPackageName != null && !crashInfo.appPackageName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 87), crashInfo.appPackageName);
        }
        if (crashInfo.channel != null && !crashInfo.channel.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 108), crashInfo.channel);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast fails with ClassCastException if a different JsonModel reaches this parser.
        parseFields((CrashInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((CrashInfo) model, jsonObject);
    }
}
