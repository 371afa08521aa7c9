/*
 * Converts ApkDownloadInfo between a JSONObject and model form: six string fields, two ints and a
 * boolean. fromJson reads every field with opt calls and turns the text null into an empty string
 * for each string field. toJson writes back only the fields that differ from their defaults. The
 * JsonParser overrides just cast the JsonModel and forward to the private static pair, so passing
 * another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdPackageInfoJsonParser implements JsonParser {
    private static void fromJson(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        // A null json returns before any field is touched, so the model keeps whatever it held.
        if (json == null) {
            return;
        }
        // optString yields an empty string for an absent key, so with the guard below appId ends
        // up empty both when the key is missing and when it holds JSON null.
        apkDownloadInfo.appId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 168));
        // optString may hand back the literal "null" for JSON null values
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        apkDownloadInfo.fileName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 77));
        // Each remaining string field gets the same guard as appId, so later code sees empty
        // strings rather than the text null.
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.fileName)) {
            apkDownloadInfo.fileName = "";
        }
        apkDownloadInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        apkDownloadInfo.packageUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageUrl)) {
            apkDownloadInfo.packageUrl = "";
        }
        apkDownloadInfo.version = json.optString(StringDecryptKt.decryptString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        apkDownloadInfo.md5 = json.optString(StringDecoder.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.md5)) {
            apkDownloadInfo.md5 = "";
        }
        // Numeric and boolean fields need no guard: optInt gives 0 and optBoolean false when the
        // key is absent or not convertible.
        apkDownloadInfo.loadType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 106));
        apkDownloadInfo.packageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 35));
        apkDownloadInfo.useProxy = json.optBoolean(StringDecoder.decode(new byte[]{}, 19));
    }

    private static JSONObject toJson(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        // Passing an existing object merges these fields into it and returns that same instance;
        // otherwise a new object is built.
        if (json == null) {
            json = new JSONObject();
        }
        String appId = apkDownloadInfo.appId;
        // Null and empty strings are both skipped, so a field emptied by fromJson's null guard is
        // simply left out of the output.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), apkDownloadInfo.appId);
        }
        String fileName = apkDownloadInfo.fileName;
        if (fileName != null && !fileName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 54), apkDownloadInfo.fileName);
        }
        String appName = apkDownloadInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), apkDownloadInfo.appName);
        }
        String packageUrl = apkDownloadInfo.packageUrl;
        if (packageUrl != null && !packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), apkDownloadInfo.packageUrl);
        }
        String version = apkDownloadInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 125), apkDownloadInfo.version);
        }
        String md5 = apkDownloadInfo.md5;
        if (md5 != null && !md5.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 225), apkDownloadInfo.md5);
        }
        int loadType = apkDownloadInfo.loadType;
        // Zero ints and a false useProxy are left out as well; a reader using optInt or optBoolean
        // would get the same 0 or false for the missing key.
        if (loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), loadType);
        }
        int packageType = apkDownloadInfo.packageType;
        if (packageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), packageType);
        }
        boolean useProxy = apkDownloadInfo.useProxy;
        if (useProxy) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 145), useProxy);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((ApkDownloadInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((ApkDownloadInfo) model, json);
    }
}
