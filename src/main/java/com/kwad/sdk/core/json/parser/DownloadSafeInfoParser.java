/*
 * Maps an AdInfo.DownloadSafeInfo model to and from a JSONObject, field by field, as one
 * JsonParser implementation. parseJson and toJson only cast the model and hand off to the two
 * private static helpers, so a model of any other type fails with ClassCastException. Reading
 * fills each field with the org.json opt getters, turns the text "null" into an empty string and
 * builds a fresh ComplianceInfo from a nested object. Writing skips empty strings, a zero size and
 * false flags, except two flags and the compliance block, which are written every time. Each JSON
 * key comes from a StringDecoder.decode or StringDecryptKt.decryptString call rather than a
 * literal.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadSafeInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseSafeInfo((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildSafeInfoJson((AdInfo.DownloadSafeInfo) jsonModel, jSONObject);
    }

    /**
     * Fills the given model in place. A null object returns at once and leaves every field as it
     * was. A present object overwrites each listed field, so a missing key gives "", 0 or false
     * rather than keeping the old value.
     */
    private static void parseSafeInfo(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key, and a JSON null comes back as the four-letter text
        // "null", which the next check turns into "". A real string value "null" is cleared the
        // same way.
        downloadSafeInfo.permissionInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.permissionInfo)) {
            downloadSafeInfo.permissionInfo = "";
        }
        downloadSafeInfo.appName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appName)) {
            downloadSafeInfo.appName = "";
        }
        downloadSafeInfo.corporationName = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.corporationName)) {
            downloadSafeInfo.corporationName = "";
        }
        // A missing or non-numeric key yields 0, the same value that the writing helper treats as
        // absent.
        downloadSafeInfo.packageSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 64));
        downloadSafeInfo.appVersion = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appVersion)) {
            downloadSafeInfo.appVersion = "";
        }
        downloadSafeInfo.appPrivacyUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPrivacyUrl)) {
            downloadSafeInfo.appPrivacyUrl = "";
        }
        downloadSafeInfo.appPermissionInfoUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.appPermissionInfoUrl)) {
            downloadSafeInfo.appPermissionInfoUrl = "";
        }
        downloadSafeInfo.introductionInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 18));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfo)) {
            downloadSafeInfo.introductionInfo = "";
        }
        downloadSafeInfo.introductionInfoUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.introductionInfoUrl)) {
            downloadSafeInfo.introductionInfoUrl = "";
        }
        // optBoolean yields false when the key is missing or its value cannot be read as a
        // boolean.
        downloadSafeInfo.secWindowPopNoWifiSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 226));
        downloadSafeInfo.secWindowPopSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 88));
        // The fallback comes from new Boolean(String), which is true only when the decoded text
        // reads "true" in any letter case, and false otherwise.
        downloadSafeInfo.downloadPauseEnable = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 74), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 222)).booleanValue());
        downloadSafeInfo.windowPopUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.windowPopUrl)) {
            downloadSafeInfo.windowPopUrl = "";
        }
        // The fallback follows the same rule as for downloadPauseEnable: the decoded text passed
        // to new Boolean decides the default.
        downloadSafeInfo.webPageTipbarSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 108), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 85)).booleanValue());
        downloadSafeInfo.webPageTipbarText = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.webPageTipbarText)) {
            downloadSafeInfo.webPageTipbarText = "";
        }
        downloadSafeInfo.autoDownloadUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.autoDownloadUrl)) {
            downloadSafeInfo.autoDownloadUrl = "";
        }
        // A new ComplianceInfo always replaces the previous one, so compliance data from an
        // earlier parse is dropped. optJSONObject hands over null when the key is missing or holds
        // a non-object value.
        downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        downloadSafeInfo.complianceInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 88)));
        downloadSafeInfo.recordNumber = jSONObject.optString(StringDecoder.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(downloadSafeInfo.recordNumber)) {
            downloadSafeInfo.recordNumber = "";
        }
    }

    /**
     * Writes into the caller's object, or into a new one when that is null, and returns that same
     * object so callers can add these keys to an existing JSON tree.
     */
    private static JSONObject buildSafeInfoJson(AdInfo.DownloadSafeInfo downloadSafeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are left out, so parsing the result gives back "" for them, which
        // matches what parseSafeInfo stores for a missing key.
        if (downloadSafeInfo.permissionInfo != null && !downloadSafeInfo.permissionInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), downloadSafeInfo.permissionInfo);
        }
        if (downloadSafeInfo.appName != null && !downloadSafeInfo.appName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 197), downloadSafeInfo.appName);
        }
        if (downloadSafeInfo.corporationName != null && !downloadSafeInfo.corporationName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 97), downloadSafeInfo.corporationName);
        }
        // Zero is omitted because optLong reads an absent key as 0. For example, a packageSize of
        // 0 writes no key and still parses back as 0.
        if (downloadSafeInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 79), downloadSafeInfo.packageSize);
        }
        if (downloadSafeInfo.appVersion != null && !downloadSafeInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 71), downloadSafeInfo.appVersion);
        }
        if (downloadSafeInfo.appPrivacyUrl != null && !downloadSafeInfo.appPrivacyUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 16), downloadSafeInfo.appPrivacyUrl);
        }
        if (downloadSafeInfo.appPermissionInfoUrl != null && !downloadSafeInfo.appPermissionInfoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 210), downloadSafeInfo.appPermissionInfoUrl);
        }
        if (downloadSafeInfo.introductionInfo != null && !downloadSafeInfo.introductionInfo.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 247), downloadSafeInfo.introductionInfo);
        }
        if (downloadSafeInfo.introductionInfoUrl != null && !downloadSafeInfo.introductionInfoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), downloadSafeInfo.introductionInfoUrl);
        }
        // False flags are skipped because optBoolean already yields false for a missing key.
        if (downloadSafeInfo.secWindowPopNoWifiSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 76), downloadSafeInfo.secWindowPopNoWifiSwitch);
        }
        if (downloadSafeInfo.secWindowPopSwitch) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 84), downloadSafeInfo.secWindowPopSwitch);
        }
        // This flag is written even when false. Its parse default comes from a decoded string and
        // may be true, so leaving out a false value could turn it on at the next read.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 36), downloadSafeInfo.downloadPauseEnable);
        if (downloadSafeInfo.windowPopUrl != null && !downloadSafeInfo.windowPopUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), downloadSafeInfo.windowPopUrl);
        }
        // This flag is written unconditionally for the same reason as downloadPauseEnable.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 37), downloadSafeInfo.webPageTipbarSwitch);
        if (downloadSafeInfo.webPageTipbarText != null && !downloadSafeInfo.webPageTipbarText.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 34), downloadSafeInfo.webPageTipbarText);
        }
        if (downloadSafeInfo.autoDownloadUrl != null && !downloadSafeInfo.autoDownloadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 141), downloadSafeInfo.autoDownloadUrl);
        }
        // Compliance data goes to JsonUtils.putJsonModel every time, with no null or empty check
        // here.
        JsonUtils.putJsonModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 160), downloadSafeInfo.complianceInfo);
        if (downloadSafeInfo.recordNumber != null && !downloadSafeInfo.recordNumber.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 139), downloadSafeInfo.recordNumber);
        }
        return jSONObject;
    }
}
