/*
 * Converts a ReportEntry to and from an org.json JSONObject for the JsonParser interface.
 * parseJson and toJson cast the model to ReportEntry and hand it to fillReport or buildJson, which
 * do all the work. fillReport reads each key with the lenient opt accessors, so a missing or
 * mistyped member becomes a default (0, false, "" or null) and never an exception. buildJson
 * mostly does the reverse: it leaves out zero numbers, false and empty strings, so those fields
 * read back as the same defaults. Every JSON key is fetched at call time from StringDecoder.decode
 * or StringDecryptKt.decryptString. Nothing is cached between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportEntry;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ReportJsonConverter implements JsonParser {
    /**
     * Entry point for the reading direction. The cast throws ClassCastException if any JsonModel
     * other than a ReportEntry is passed. The model is changed in place and nothing is returned.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        fillReport((ReportEntry) model, jsonObject);
    }

    /**
     * Entry point for the writing direction. It returns whatever buildJson returns: the caller's
     * jsonObject when it is non-null, or a new object when it is null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((ReportEntry) model, jsonObject);
    }

    /**
     * Overwrites every field listed below, in order, from one flat JSONObject. A key that is
     * absent still resets its field to the accessor's default, so old values do not survive a
     * parse. Fields of ReportEntry that are not listed here keep their old values.
     */
    private static void fillReport(ReportEntry reportEntry, JSONObject jsonObject) {
        // A null source leaves the entry exactly as it was. buildJson handles null differently and
        // creates a new object instead.
        if (jsonObject == null) {
            return;
        }
        // optLong returns 0 when the key is absent or its value cannot be read as a number. A
        // missing member therefore gives 0, the same value buildJson treats as "leave out".
        reportEntry.timestamp = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 78));
        // optString returns "" for an absent key. For a member whose value is JSON null, it
        // returns the text of JSONObject.NULL, which is "null".
        reportEntry.sessionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 56));
        // This maps that "null" text back to "", so JSON null and a missing key end up the same
        // and buildJson skips both. A real string value of "null" is also turned into "" by this
        // check.
        if (JSONObject.NULL.toString().equals(reportEntry.sessionId)) {
            reportEntry.sessionId = "";
        }
        reportEntry.seqId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 94));
        reportEntry.subSeqId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 97));
        reportEntry.actionType = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 109));
        // The payload string gets the same pair of steps as sessionId: read with optString, then
        // turn the literal "null" into "".
        reportEntry.payload = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(reportEntry.payload)) {
            reportEntry.payload = "";
        }
        reportEntry.llsid = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 107));
        // optJSONObject returns null when the key is missing or holds something other than an
        // object. extraParams and clientParams can therefore be null after a parse.
        reportEntry.extraParams = jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 198));
        reportEntry.clientParams = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 31));
        reportEntry.posId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 89));
        // optInt defaults to 0, like optLong. Every int field read in this method can therefore be
        // 0 either because the input said 0 or because the key was missing.
        reportEntry.contentType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 228));
        reportEntry.realShowType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 156));
        reportEntry.photoId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 40));
        reportEntry.position = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 1));
        reportEntry.playedDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 216));
        reportEntry.effectivePlayDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 146));
        reportEntry.videoDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 205));
        reportEntry.startDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 240));
        reportEntry.blockDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 214));
        reportEntry.stayDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 78));
        reportEntry.blockTimes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 199));
        reportEntry.enterTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 34));
        reportEntry.leaveTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 210));
        reportEntry.contentSourceType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 119));
        reportEntry.adStyle = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 79));
        // entryPageSource follows the same optString and "null" clean-up as the other text fields.
        reportEntry.entryPageSource = jsonObject.optString(StringDecoder.decode(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(reportEntry.entryPageSource)) {
            reportEntry.entryPageSource = "";
        }
        // A new URLPackage is always created, even if the nested key is absent, so an earlier
        // urlPackage is discarded. When the key is missing or not an object, parseJson receives
        // null. What it does then is up to URLPackage.
        reportEntry.urlPackage = new URLPackage();
        reportEntry.urlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 35)));
        // referUrlPackage gets its own new instance, so it never shares state with urlPackage.
        reportEntry.referUrlPackage = new URLPackage();
        reportEntry.referUrlPackage.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 147)));
        reportEntry.referPhotoId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 32));
        reportEntry.tabName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(reportEntry.tabName)) {
            reportEntry.tabName = "";
        }
        // optJSONArray returns null for a missing key or a non-array value. Both list fields can
        // come back null.
        reportEntry.appInstalledList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 50));
        reportEntry.appRunningList = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 79));
        // extraInfo is rebuilt the same way as the URL packages: a new ReportEntry.ExtraInfo each
        // time, filled from the nested object or from null.
        reportEntry.extraInfo = new ReportEntry.ExtraInfo();
        reportEntry.extraInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 72)));
        reportEntry.sceneType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 177));
        reportEntry.playType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 141));
        reportEntry.clickType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 41));
        reportEntry.adNum = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 249));
        reportEntry.downloadSource = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 74));
        // failUrl is normalised so that both JSON null and an absent key become "".
        reportEntry.failUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(reportEntry.failUrl)) {
            reportEntry.failUrl = "";
        }
        reportEntry.errorMsg = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(reportEntry.errorMsg)) {
            reportEntry.errorMsg = "";
        }
        // errorCode defaults to 0 when absent. buildJson always writes this field, so a 0 here
        // also round-trips as an explicit key.
        reportEntry.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 148));
        reportEntry.creativeId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 28));
        reportEntry.materialUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(reportEntry.materialUrl)) {
            reportEntry.materialUrl = "";
        }
        reportEntry.clientExtra = jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 200));
        reportEntry.itemIdList = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 169));
        reportEntry.downloadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 235));
        reportEntry.pageType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 203));
        reportEntry.interactionType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 193));
        reportEntry.slideType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 238));
        reportEntry.closeType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 77));
        reportEntry.trackEvents = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 10));
        // optBoolean defaults to false. buildJson writes firstShow only when it is true, so false
        // and absent mean the same thing.
        reportEntry.firstShow = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 128));
        reportEntry.linkUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(reportEntry.linkUrl)) {
            reportEntry.linkUrl = "";
        }
        // downloadStatus is another int that buildJson writes without a zero check.
        reportEntry.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 5));
        reportEntry.clickTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 66));
        reportEntry.pressDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 118));
        reportEntry.clickCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 29));
        reportEntry.downloadUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(reportEntry.downloadUrl)) {
            reportEntry.downloadUrl = "";
        }
        reportEntry.totalBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 139));
        reportEntry.downloadedBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 150));
        reportEntry.installTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 9));
        reportEntry.openTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        // packageName gets the usual empty-string normalisation so that buildJson's null-or-empty
        // test skips it.
        reportEntry.packageName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(reportEntry.packageName)) {
            reportEntry.packageName = "";
        }
        reportEntry.appVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(reportEntry.appVersion)) {
            reportEntry.appVersion = "";
        }
        reportEntry.loadStartTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 173));
        reportEntry.loadEndTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 181));
        reportEntry.loadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 122));
        // resourceList, like cacheList below, may be null after parsing. buildJson passes these
        // straight to JsonUtils.putValue without a check.
        reportEntry.resourceList = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 241));
        reportEntry.loadDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 194));
        reportEntry.cacheList = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 174));
        reportEntry.pageName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(reportEntry.pageName)) {
            reportEntry.pageName = "";
        }
        reportEntry.pageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(reportEntry.pageUrl)) {
            reportEntry.pageUrl = "";
        }
        reportEntry.eventName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 189));
        if (JSONObject.NULL.toString().equals(reportEntry.eventName)) {
            reportEntry.eventName = "";
        }
        reportEntry.eventValue = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(reportEntry.eventValue)) {
            reportEntry.eventValue = "";
        }
        reportEntry.extraMessage = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(reportEntry.extraMessage)) {
            reportEntry.extraMessage = "";
        }
        // eventCount is read as an int. buildJson writes it back only when it is non-zero.
        reportEntry.eventCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 228));
        reportEntry.category = jsonObject.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(reportEntry.category)) {
            reportEntry.category = "";
        }
        reportEntry.keyword = jsonObject.optString(StringDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(reportEntry.keyword)) {
            reportEntry.keyword = "";
        }
        reportEntry.trace = jsonObject.optString(StringDecoder.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(reportEntry.trace)) {
            reportEntry.trace = "";
        }
        // resultCode and stage default to 0 when absent. buildJson omits both when they are 0.
        reportEntry.resultCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 149));
        reportEntry.stage = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 129));
        reportEntry.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(reportEntry.sdkVersion)) {
            reportEntry.sdkVersion = "";
        }
        reportEntry.pluginVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(reportEntry.pluginVersion)) {
            reportEntry.pluginVersion = "";
        }
        reportEntry.hostVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(reportEntry.hostVersion)) {
            reportEntry.hostVersion = "";
        }
        // sdkType and the cost fields that follow are skipped by buildJson at 0, so 0 and
        // "missing" cannot be told apart after a round trip.
        reportEntry.sdkType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 202));
        reportEntry.requestCost = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 125));
        reportEntry.renderCost = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 60));
        reportEntry.totalCost = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 191));
        reportEntry.requestUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 203));
        if (JSONObject.NULL.toString().equals(reportEntry.requestUrl)) {
            reportEntry.requestUrl = "";
        }
        // responseMessage is the last field read. A new ReportEntry field needs a matching read
        // here and a matching write in buildJson, or it will not survive a round trip.
        reportEntry.responseMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(reportEntry.responseMessage)) {
            reportEntry.responseMessage = "";
        }
    }

    /**
     * Writes the entry's fields into jsonObject, one key per field, and returns that same object.
     * Most fields are guarded so that 0, false, null and "" produce no key. A few are written
     * unconditionally, as noted at each one.
     */
    private static JSONObject buildJson(ReportEntry reportEntry, JSONObject jsonObject) {
        // When the caller supplies an object, keys already in it stay in place unless a field
        // below overwrites them. A field skipped for being 0 or empty therefore leaves any older
        // value under that key untouched.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The zero guard is what makes the defaults round-trip. Example: timestamp 0 adds no key,
        // and fillReport then reads the missing key back as 0 through optLong.
        if (reportEntry.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 54), reportEntry.timestamp);
        }
        // Both null and "" are skipped. fillReport turns the missing key into "", so a null
        // sessionId comes back as "" rather than null.
        if (reportEntry.sessionId != null && !reportEntry.sessionId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 111), reportEntry.sessionId);
        }
        if (reportEntry.seqId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 86), reportEntry.seqId);
        }
        if (reportEntry.subSeqId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 30), reportEntry.subSeqId);
        }
        if (reportEntry.actionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 239), reportEntry.actionType);
        }
        if (reportEntry.payload != null && !reportEntry.payload.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 124), reportEntry.payload);
        }
        if (reportEntry.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 116), reportEntry.llsid);
        }
        // extraParams and clientParams are passed without any check, even when null. Whether a key
        // is written for null is decided inside JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 29), reportEntry.extraParams);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 20), reportEntry.clientParams);
        if (reportEntry.posId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 132), reportEntry.posId);
        }
        if (reportEntry.contentType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 180), reportEntry.contentType);
        }
        if (reportEntry.realShowType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 112), reportEntry.realShowType);
        }
        if (reportEntry.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 61), reportEntry.photoId);
        }
        if (reportEntry.position != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 151), reportEntry.position);
        }
        if (reportEntry.playedDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 94), reportEntry.playedDuration);
        }
        if (reportEntry.effectivePlayDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 109), reportEntry.effectivePlayDuration);
        }
        if (reportEntry.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), reportEntry.videoDuration);
        }
        if (reportEntry.startDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 70), reportEntry.startDuration);
        }
        if (reportEntry.blockDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 154), reportEntry.blockDuration);
        }
        if (reportEntry.stayDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 203), reportEntry.stayDuration);
        }
        if (reportEntry.blockTimes != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 190), reportEntry.blockTimes);
        }
        if (reportEntry.enterTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 4), reportEntry.enterTime);
        }
        if (reportEntry.leaveTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), reportEntry.leaveTime);
        }
        // contentSourceType is written even when it is 0, unlike adStyle just below. A zero value
        // therefore appears as an explicit key.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 198), reportEntry.contentSourceType);
        if (reportEntry.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 166), reportEntry.adStyle);
        }
        if (reportEntry.entryPageSource != null && !reportEntry.entryPageSource.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 128), reportEntry.entryPageSource);
        }
        // putJsonModel writes the nested URL packages. fillReport always creates both, so after a
        // parse they are never null.
        JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 26), reportEntry.urlPackage);
        JsonUtils.putJsonModel(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 58), reportEntry.referUrlPackage);
        if (reportEntry.referPhotoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 81), reportEntry.referPhotoId);
        }
        if (reportEntry.tabName != null && !reportEntry.tabName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 185), reportEntry.tabName);
        }
        // The installed and running lists are handed over without a null check, just as fillReport
        // may have stored null for them.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), reportEntry.appInstalledList);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 250), reportEntry.appRunningList);
        // extraInfo is written as a nested model next to the URL packages. It is created
        // unconditionally during parsing.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 51), reportEntry.extraInfo);
        if (reportEntry.sceneType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 64), reportEntry.sceneType);
        }
        if (reportEntry.playType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 123), reportEntry.playType);
        }
        // clickType has no zero guard. A value of 0 is still written as a key.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 29), reportEntry.clickType);
        if (reportEntry.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 69), reportEntry.adNum);
        }
        // downloadSource is written unconditionally, like clickType and errorCode.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 64), reportEntry.downloadSource);
        if (reportEntry.failUrl != null && !reportEntry.failUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 153), reportEntry.failUrl);
        }
        if (reportEntry.errorMsg != null && !reportEntry.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 136), reportEntry.errorMsg);
        }
        // errorCode is always written, so a report built from a fresh entry still carries it with
        // value 0.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 207), reportEntry.errorCode);
        if (reportEntry.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 135), reportEntry.creativeId);
        }
        if (reportEntry.materialUrl != null && !reportEntry.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 182), reportEntry.materialUrl);
        }
        // clientExtra and itemIdList are passed straight through. Null handling is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 127), reportEntry.clientExtra);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 11), reportEntry.itemIdList);
        if (reportEntry.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 236), reportEntry.downloadDuration);
        }
        // pageType is another unconditional int. The three type fields after it are written only
        // when they are non-zero.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 4), reportEntry.pageType);
        if (reportEntry.interactionType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 119), reportEntry.interactionType);
        }
        if (reportEntry.slideType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), reportEntry.slideType);
        }
        if (reportEntry.closeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 70), reportEntry.closeType);
        }
        // trackEvents is written without a check, like the other JSON arrays.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 220), reportEntry.trackEvents);
        // Only true is written. False is left out because fillReport's optBoolean already defaults
        // to false.
        if (reportEntry.firstShow) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 230), reportEntry.firstShow);
        }
        if (reportEntry.linkUrl != null && !reportEntry.linkUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 9), reportEntry.linkUrl);
        }
        // downloadStatus is written even when it is 0. fillReport reads it back with optInt.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 50), reportEntry.downloadStatus);
        if (reportEntry.clickTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 166), reportEntry.clickTime);
        }
        if (reportEntry.pressDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 112), reportEntry.pressDuration);
        }
        if (reportEntry.clickCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 106), reportEntry.clickCount);
        }
        if (reportEntry.downloadUrl != null && !reportEntry.downloadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 58), reportEntry.downloadUrl);
        }
        // totalBytes and downloadedBytes are guarded separately, so a report can carry one without
        // the other.
        if (reportEntry.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 46), reportEntry.totalBytes);
        }
        if (reportEntry.downloadedBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 190), reportEntry.downloadedBytes);
        }
        if (reportEntry.installTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), reportEntry.installTime);
        }
        if (reportEntry.openTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), reportEntry.openTime);
        }
        // packageName, like every other string field, is left out when it is null or "".
        if (reportEntry.packageName != null && !reportEntry.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 111), reportEntry.packageName);
        }
        if (reportEntry.appVersion != null && !reportEntry.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 27), reportEntry.appVersion);
        }
        if (reportEntry.loadStartTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 39), reportEntry.loadStartTime);
        }
        if (reportEntry.loadEndTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 144), reportEntry.loadEndTime);
        }
        if (reportEntry.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 202), reportEntry.loadStatus);
        }
        // resourceList and cacheList are written without a guard, while loadDuration between them
        // is skipped at 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 159), reportEntry.resourceList);
        if (reportEntry.loadDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 61), reportEntry.loadDuration);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 155), reportEntry.cacheList);
        if (reportEntry.pageName != null && !reportEntry.pageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 219), reportEntry.pageName);
        }
        if (reportEntry.pageUrl != null && !reportEntry.pageUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 139), reportEntry.pageUrl);
        }
        if (reportEntry.eventName != null && !reportEntry.eventName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), reportEntry.eventName);
        }
        if (reportEntry.eventValue != null && !reportEntry.eventValue.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 224), reportEntry.eventValue);
        }
        if (reportEntry.extraMessage != null && !reportEntry.extraMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 3), reportEntry.extraMessage);
        }
        if (reportEntry.eventCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 149), reportEntry.eventCount);
        }
        if (reportEntry.category != null && !reportEntry.category.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 183), reportEntry.category);
        }
        if (reportEntry.keyword != null && !reportEntry.keyword.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 35), reportEntry.keyword);
        }
        if (reportEntry.trace != null && !reportEntry.trace.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 234), reportEntry.trace);
        }
        // resultCode and stage omit 0, matching how fillReport treats an absent key.
        if (reportEntry.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 209), reportEntry.resultCode);
        }
        if (reportEntry.stage != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 188), reportEntry.stage);
        }
        if (reportEntry.sdkVersion != null && !reportEntry.sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 2), reportEntry.sdkVersion);
        }
        if (reportEntry.pluginVersion != null && !reportEntry.pluginVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 186), reportEntry.pluginVersion);
        }
        if (reportEntry.hostVersion != null && !reportEntry.hostVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 117), reportEntry.hostVersion);
        }
        // sdkType is skipped at 0, and so are requestCost, renderCost and totalCost after it.
        if (reportEntry.sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 234), reportEntry.sdkType);
        }
        if (reportEntry.requestCost != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 246), reportEntry.requestCost);
        }
        if (reportEntry.renderCost != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), reportEntry.renderCost);
        }
        if (reportEntry.totalCost != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 128), reportEntry.totalCost);
        }
        if (reportEntry.requestUrl != null && !reportEntry.requestUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 77), reportEntry.requestUrl);
        }
        if (reportEntry.responseMessage != null && !reportEntry.responseMessage.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), reportEntry.responseMessage);
        }
        // The returned object is the caller's own jsonObject whenever one was passed in. Callers
        // that keep it will see every key added above.
        return jsonObject;
    }
}
