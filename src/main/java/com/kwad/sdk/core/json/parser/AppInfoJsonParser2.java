/*
 * Converts a DeviceInfo model to and from a flat JSON object, with one private static method for
 * each direction behind the two JsonParser entry points. parseJson casts the model and copies each
 * key into its field: strings through optString, numbers through optInt and the ad-tracking flag
 * through optBoolean. As a result, missing keys leave empty strings, zeros and false. toJson works
 * the other way, writing into the caller's object or a new one, and skips every field still at one
 * of those defaults. The two directions share no state, and each key string comes from a
 * StringDecryptKt.decryptString or StringDecoder.decode call made at the moment it is used.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.DeviceInfoHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Stateless, so one instance can serve any number of DeviceInfo objects; the only work is done by
 * the two private static helpers.
 */
public final class AppInfoJsonParser2 implements JsonParser {
    /**
     * Fills appInfo in place from json, assigning fields in a fixed order. A null json returns at
     * once and leaves every field as it was. Each read is independent, so a missing or mistyped
     * key affects only its own field and never stops the rest.
     */
    private static void parseAppInfo(DeviceInfoHandler.DeviceInfo appInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // org.json's optString yields "" for an absent key, but for a key holding JSON null it can
        // yield the text "null". The check below turns that back into "": {key: null} gives "null"
        // and then "". The same test also turns a real string "null" into "", and every string
        // field below repeats this pattern.
        appInfo.apiName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 150));
        if (JSONObject.NULL.toString().equals(appInfo.apiName)) {
            appInfo.apiName = "";
        }

        // optInt gives 0 when the key is missing or its value cannot be read as a number. A
        // numeric string such as "12" becomes 12, and 3.7 is truncated to 3, so int fields need no
        // null check.
        appInfo.sdkVersionCode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 120));
        appInfo.sdkVersionName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersionName)) {
            appInfo.sdkVersionName = "";
        }

        appInfo.apiVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(appInfo.apiVersion)) {
            appInfo.apiVersion = "";
        }
        appInfo.apiVersionCode = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 152));
        // The key for this field, like several others, comes from StringDecoder.decode instead of
        // decryptString; both helpers are called afresh on every parse.
        appInfo.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 72));
        appInfo.appVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }

        appInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }

        // Read and null-normalised like every other string field, so after parsing it is never
        // null as long as json was non-null.
        appInfo.emptyExtra = json.optString(StringDecryptKt.decryptString(new byte[]{}, 37));
        if (JSONObject.NULL.toString().equals(appInfo.emptyExtra)) {
            appInfo.emptyExtra = "";
        }

        appInfo.clientTimestamp = json.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(appInfo.clientTimestamp)) {
            appInfo.clientTimestamp = "";
        }
        appInfo.deviceUuid = json.optString(StringDecoder.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(appInfo.deviceUuid)) {
            appInfo.deviceUuid = "";
        }
        appInfo.networkType = json.optString(StringDecoder.decode(new byte[]{}, 27));
        if (JSONObject.NULL.toString().equals(appInfo.networkType)) {
            appInfo.networkType = "";
        }
        appInfo.ramSize = json.optString(StringDecoder.decode(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(appInfo.ramSize)) {
            appInfo.ramSize = "";
        }
        appInfo.model = json.optString(StringDecryptKt.decryptString(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.romInfo = json.optString(StringDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(appInfo.romInfo)) {
            appInfo.romInfo = "";
        }
        appInfo.osType = json.optInt(StringDecoder.decode(new byte[]{}, 79));
        appInfo.osVersion = json.optString(StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        // A missing or non-numeric value leaves cpuCount at 0, which toJson later treats as "not
        // set" and omits.
        appInfo.cpuCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 213));
        appInfo.language = json.optString(StringDecoder.decode(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.locale = json.optString(StringDecryptKt.decryptString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(appInfo.locale)) {
            appInfo.locale = "";
        }
        appInfo.deviceId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        // optBoolean gives false when the key is absent, and org.json also accepts the strings
        // "true" and "false" here, ignoring case.
        appInfo.isLimitAdTrack = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 195));
        // Screen dimensions arrive as separate ints; either one may be 0 independently if its key
        // is missing.
        appInfo.screenWidth = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 137));
        appInfo.screenHeight = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 210));
        appInfo.bluetoothStorage = json.optString(StringDecoder.decode(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(appInfo.bluetoothStorage)) {
            appInfo.bluetoothStorage = "";
        }
        appInfo.oaid = json.optString(StringDecryptKt.decryptString(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(appInfo.oaid)) {
            appInfo.oaid = "";
        }
        appInfo.oaidStorage = json.optString(StringDecryptKt.decryptString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(appInfo.oaidStorage)) {
            appInfo.oaidStorage = "";
        }
        appInfo.androidIdStorage = json.optString(StringDecryptKt.decryptString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(appInfo.androidIdStorage)) {
            appInfo.androidIdStorage = "";
        }
        // Both bar heights default to 0 on a missing key, the same value toJson skips.
        appInfo.statusBarHeight = json.optInt(StringDecoder.decode(new byte[]{}, 237));
        appInfo.titleBarHeight = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 250));
        appInfo.sdkLanguage = json.optString(StringDecryptKt.decryptString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(appInfo.sdkLanguage)) {
            appInfo.sdkLanguage = "";
        }
    }

    /**
     * Writes appInfo into json, creating a new JSONObject only when json is null, and returns that
     * same object, so a caller-supplied instance gets the entries added to it directly. Each field
     * is guarded so that default values stay out: strings must be non-null and non-empty, ints
     * non-zero, and the flag true.
     */
    private static JSONObject buildAppInfoJson(DeviceInfoHandler.DeviceInfo appInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Skipping "" matches the parse side, where an absent key reads back as "", so a toJson
        // then parseJson round trip restores the value. For example, an apiName of "" writes
        // nothing and parses back to "".
        if (appInfo.apiName != null && !appInfo.apiName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), appInfo.apiName);
        }
        // A value of 0 is dropped. parseJson's optInt reads the missing key back as 0, so zero
        // survives a round trip, but a receiver cannot tell a real 0 from an unset field.
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 195), appInfo.sdkVersionCode);
        }
        if (appInfo.sdkVersionName != null && !appInfo.sdkVersionName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), appInfo.sdkVersionName);
        }
        if (appInfo.apiVersion != null && !appInfo.apiVersion.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 206), appInfo.apiVersion);
        }
        if (appInfo.apiVersionCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), appInfo.apiVersionCode);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 187), appInfo.appId);
        }
        // Unlike parsing, which never leaves a string null, a model built elsewhere may hold null
        // here; the null check prevents a NullPointerException on equals.
        if (appInfo.emptyExtra != null && !appInfo.emptyExtra.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), appInfo.emptyExtra);
        }
        if (appInfo.clientTimestamp != null && !appInfo.clientTimestamp.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 90), appInfo.clientTimestamp);
        }
        if (appInfo.deviceUuid != null && !appInfo.deviceUuid.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 128), appInfo.deviceUuid);
        }
        if (appInfo.networkType != null && !appInfo.networkType.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 3), appInfo.networkType);
        }
        if (appInfo.ramSize != null && !appInfo.ramSize.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 47), appInfo.ramSize);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), appInfo.model);
        }
        if (appInfo.romInfo != null && !appInfo.romInfo.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), appInfo.romInfo);
        }
        // Same zero rule as the other ints: an osType of 0 is indistinguishable from a missing one
        // on output.
        if (appInfo.osType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 40), appInfo.osType);
        }
        if (appInfo.osVersion != null && !appInfo.osVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 237), appInfo.osVersion);
        }
        if (appInfo.cpuCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 1), appInfo.cpuCount);
        }
        if (appInfo.language != null && !appInfo.language.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), appInfo.language);
        }
        if (appInfo.locale != null && !appInfo.locale.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 210), appInfo.locale);
        }
        if (appInfo.deviceId != null && !appInfo.deviceId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 181), appInfo.deviceId);
        }
        // Only true is written; false is the optBoolean default when the object is read back.
        if (appInfo.isLimitAdTrack) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), appInfo.isLimitAdTrack);
        }
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), appInfo.screenWidth);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 6), appInfo.screenHeight);
        }
        if (appInfo.bluetoothStorage != null && !appInfo.bluetoothStorage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 98), appInfo.bluetoothStorage);
        }
        if (appInfo.oaid != null && !appInfo.oaid.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 73), appInfo.oaid);
        }
        if (appInfo.oaidStorage != null && !appInfo.oaidStorage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), appInfo.oaidStorage);
        }
        if (appInfo.androidIdStorage != null && !appInfo.androidIdStorage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), appInfo.androidIdStorage);
        }
        if (appInfo.statusBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), appInfo.statusBarHeight);
        }
        if (appInfo.titleBarHeight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), appInfo.titleBarHeight);
        }
        // Last field written; after it the object holds at most one entry per non-default field.
        if (appInfo.sdkLanguage != null && !appInfo.sdkLanguage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), appInfo.sdkLanguage);
        }
        return json;
    }

    /**
     * Both entry points cast the JsonModel to DeviceInfo, so any other model type throws
     * ClassCastException. A null model fails with NullPointerException once a field is touched,
     * and in parseJson that happens only when json is non-null.
     */
    @Override
    public final void parseJson(JsonModel appInfo, JSONObject json) {
        parseAppInfo((DeviceInfoHandler.DeviceInfo) appInfo, json);
    }

    /**
     * Returns the caller's object when one is given, otherwise a fresh one, as built by
     * buildAppInfoJson.
     */
    @Override
    public final JSONObject toJson(JsonModel appInfo, JSONObject json) {
        return buildAppInfoJson((DeviceInfoHandler.DeviceInfo) appInfo, json);
    }
}
