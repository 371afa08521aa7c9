/*
 * Maps a SplashMonitorInfo to and from an org.json JSONObject, one field at a time. parseJson and
 * toJson cast the generic JsonModel and hand off to readFromJson and writeToJson, which keep no
 * state of their own. Every JSON key is produced at run time by StringDecoder.decode or
 * StringDecryptKt.decryptString rather than written as a literal. Reading fills each field with
 * the opt* default (0, false, "" or an empty list) when its key is absent. Writing leaves out
 * scalars that hold those defaults, so they read back as the same values.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless, so one instance can serve any number of calls; both entry points expect the model to
 * be a SplashMonitorInfo.
 */
public final class SplashMonitorInfoJsonParser implements JsonParser {
    /**
     * Entry point for filling a model from JSON; the cast throws ClassCastException if the model
     * is any other JsonModel type.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((SplashMonitorInfo) model, json);
    }

    /**
     * Entry point for serialising a model; returns the object filled by writeToJson, which is the
     * caller's json when one is passed in.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((SplashMonitorInfo) model, json);
    }

    /**
     * Overwrites info's fields in place from json, reading keys in a fixed order. Missing keys
     * never throw: optInt and optLong give 0, optBoolean gives false, optString gives "" and
     * optJSONArray gives null.
     */
    private static void readFromJson(SplashMonitorInfo info, JSONObject json) {
        // A null json leaves every field of info, including its lists, exactly as it was.
        if (json == null) {
            return;
        }
        // The key comes from a decoder call each time the parser runs; the read keys are separate
        // calls from those in writeToJson.
        info.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 128));
        info.type = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        info.preloadId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 154));
        // optString turns a JSON null value into the text "null", so that text is mapped back to
        // "". The same happens for a real string "null". Example: a null preloadId is read as
        // "null", reset to "", and then skipped by writeToJson.
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.checkStatus = json.optInt(StringDecoder.decode(new byte[]{}, 240));
        info.loadDataTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 85));
        info.beforeLoadDataTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 207));
        info.checkDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 105));
        info.loadAndCheckDataTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 99));
        info.costTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 104));
        // The list is replaced even when the array key is absent, so old contents are dropped and
        // the field ends up empty rather than null.
        info.ids = new ArrayList<>();
        JSONArray idsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 74));
        if (idsArray != null) {
            for (int i = 0; i < idsArray.length(); i++) {
                // Each element must already be a String; a number or a JSON null element makes the
                // cast throw and stops the parse partway, with earlier fields already set.
                info.ids.add((String) idsArray.opt(i));
            }
        }
        // Plain ints default to 0 when absent, the same value writeToJson treats as "not set".
        info.count = json.optInt(StringDecoder.decode(new byte[]{}, 17));
        info.cacheValidTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 28));
        info.size = json.optLong(StringDecoder.decode(new byte[]{}, 79));
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 182));
        // Same null-text check as for preloadId, so url is never left holding "null".
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.creativeId =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 199));
        info.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 11));
        info.totalCount =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 98));
        // Built the same way as ids: a fresh list, filled only if the array exists.
        info.creativeIds = new ArrayList<>();
        JSONArray creativeIdsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 63));
        if (creativeIdsArray != null) {
            for (int i = 0; i < creativeIdsArray.length(); i++) {
                info.creativeIds.add((String) creativeIdsArray.opt(i));
            }
        }
        // preloadIds follows the same pattern; its elements must also be Strings.
        info.preloadIds = new ArrayList<>();
        JSONArray preloadIdsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 54));
        if (preloadIdsArray != null) {
            for (int i = 0; i < preloadIdsArray.length(); i++) {
                info.preloadIds.add((String) preloadIdsArray.opt(i));
            }
        }
        info.materialTypes = new ArrayList<>();
        JSONArray materialTypesArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 56));
        if (materialTypesArray != null) {
            for (int i = 0; i < materialTypesArray.length(); i++) {
                // Elements must be held as Integer by the JSON parser. A value stored as Long or
                // Double, or a JSON null element, fails this cast.
                info.materialTypes.add((Integer) materialTypesArray.opt(i));
            }
        }
        info.updateType = json.optInt(StringDecoder.decode(new byte[]{}, 85));
        info.clearCount = json.optInt(StringDecoder.decode(new byte[]{}, 114));
        info.clearImageCount =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 116));
        info.clearVideoCount = json.optInt(StringDecoder.decode(new byte[]{}, 168));
        info.requestType = json.optInt(StringDecoder.decode(new byte[]{}, 164));
        info.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 195));
        info.posId = json.optLong(StringDecoder.decode(new byte[]{}, 156));
        info.viewSource = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 118));
        // elementTypes is another Integer list and has the same element-type precondition as
        // materialTypes.
        info.elementTypes = new ArrayList<>();
        JSONArray elementTypesArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 4));
        if (elementTypesArray != null) {
            for (int i = 0; i < elementTypesArray.length(); i++) {
                info.elementTypes.add((Integer) elementTypesArray.opt(i));
            }
        }
        // Both style strings get the same "null" to "" mapping, so callers can test them against
        // "" alone.
        info.interactiveStyle = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle =
                json.optString(StringDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = json.optLong(StringDecoder.decode(new byte[]{}, 58));
        // Booleans default to false when missing, which matches writeToJson writing them only when
        // true.
        info.isRotateComposeTimeout = json.optBoolean(StringDecoder.decode(new byte[]{}, 115));
        info.tkDefaultTimeout = json.optLong(StringDecoder.decode(new byte[]{}, 2));
        info.soSource = json.optInt(StringDecoder.decode(new byte[]{}, 48));
        info.soLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 205));
        info.offlineSource = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 166));
        info.offlineLoadTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 115));
        info.tkFileLoadTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 244));
        info.tkInitTime = json.optLong(StringDecoder.decode(new byte[]{}, 164));
        info.tkRenderTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 64));
        info.nativeLoadTime =
                json.optLong(StringDecoder.decode(new byte[]{}, 9));
        info.isWebTimeout = json.optBoolean(StringDecoder.decode(new byte[]{}, 90));
        info.webLoadTime = json.optLong(StringDecoder.decode(new byte[]{}, 130));
        // templateId is the last string field and gets the same null-text mapping as the others.
        info.templateId = json.optString(StringDecoder.decode(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.templateVersionCode =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 225));
        info.tkTotalTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 85));
        info.actionType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 235));
        info.callbackType =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 77));
        info.tkRenderType = json.optLong(StringDecoder.decode(new byte[]{}, 92));
        info.loadProcessType = json.optLong(StringDecoder.decode(new byte[]{}, 115));
        // Both visibility flags read as false when absent, so a missing key and an explicit false
        // give the same result.
        info.rootVisible = json.optBoolean(StringDecoder.decode(new byte[]{}, 121));
        info.parentVisible =
                json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 237));
        info.addLoadTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 199));
        info.buriedPointOptimizeType =
                json.optInt(StringDecryptKt.decryptString(new byte[]{}, 211));
        info.visibleCheckDelayTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 139));
        info.requestLoadTime =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 23));
        info.showType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 198));
        info.showDurationMs =
                json.optLong(StringDecryptKt.decryptString(new byte[]{}, 32));
        // Last field read; once this returns, every field listed above has been assigned unless an
        // earlier cast threw.
        info.hasUnbind = json.optBoolean(StringDecoder.decode(new byte[]{}, 75));
    }

    /**
     * Writes info into json, or into a new object when json is null, and returns it. info itself
     * must be non-null. Only values that differ from the read defaults are written, so the output
     * stays small.
     */
    private static JSONObject writeToJson(SplashMonitorInfo info, JSONObject json) {
        // When a caller's object is reused, keys it already holds stay in place for any field this
        // method skips.
        JSONObject object = json != null ? json : new JSONObject();
        // Zero is treated as "unset". Example: status 3 is written, while status 0 is left out and
        // comes back as 0 through optInt on read.
        if (info.status != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 216), info.status);
        }
        if (info.type != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 174), info.type);
        }
        // Both null and "" are skipped, so either one reads back as "" after a round trip.
        if (info.preloadId != null && !info.preloadId.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 212), info.preloadId);
        }
        if (info.checkStatus != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 32), info.checkStatus);
        }
        if (info.loadDataTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 29), info.loadDataTime);
        }
        if (info.beforeLoadDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 11), info.beforeLoadDataTime);
        }
        if (info.checkDataTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 200), info.checkDataTime);
        }
        if (info.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 82), info.loadAndCheckDataTime);
        }
        if (info.costTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 79), info.costTime);
        }
        // Lists are written with no emptiness check, so the ids key is present even when the list
        // is empty; how a null list is stored depends on JsonUtils.putValue.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 233), info.ids);
        if (info.count != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 166), info.count);
        }
        if (info.cacheValidTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 218), info.cacheValidTime);
        }
        if (info.size != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 163), info.size);
        }
        // url follows the same rule as preloadId: it is written only when non-null and non-empty.
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 250), info.url);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 181), info.creativeId);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 136), info.materialType);
        }
        if (info.totalCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 150), info.totalCount);
        }
        // creativeIds and preloadIds are written unconditionally, like ids.
        JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 152), info.creativeIds);
        JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 191), info.preloadIds);
        // materialTypes is written as-is; its Integer elements read back through the Integer cast
        // in readFromJson.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 249), info.materialTypes);
        if (info.updateType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 236), info.updateType);
        }
        if (info.clearCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 196), info.clearCount);
        }
        if (info.clearImageCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 85), info.clearImageCount);
        }
        if (info.clearVideoCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 41), info.clearVideoCount);
        }
        if (info.requestType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 34), info.requestType);
        }
        if (info.loadType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 84), info.loadType);
        }
        if (info.posId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 163), info.posId);
        }
        if (info.viewSource != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 101), info.viewSource);
        }
        // elementTypes is the last unconditional list write.
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 154), info.elementTypes);
        if (info.interactiveStyle != null && !info.interactiveStyle.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 124), info.interactiveStyle);
        }
        if (info.interactivityDefaultStyle != null && !info.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 75), info.interactivityDefaultStyle);
        }
        if (info.showEndTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 12), info.showEndTime);
        }
        // Booleans are written only when true; a false flag leaves no key, and readFromJson's
        // optBoolean turns that back into false.
        if (info.isRotateComposeTimeout) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 90), info.isRotateComposeTimeout);
        }
        if (info.tkDefaultTimeout != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 66), info.tkDefaultTimeout);
        }
        if (info.soSource != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 40), info.soSource);
        }
        if (info.soLoadTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 178), info.soLoadTime);
        }
        if (info.offlineSource != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 201), info.offlineSource);
        }
        if (info.offlineLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 124), info.offlineLoadTime);
        }
        if (info.tkFileLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 201), info.tkFileLoadTime);
        }
        if (info.tkInitTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 43), info.tkInitTime);
        }
        if (info.tkRenderTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 171), info.tkRenderTime);
        }
        if (info.nativeLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 79), info.nativeLoadTime);
        }
        if (info.isWebTimeout) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 28), info.isWebTimeout);
        }
        if (info.webLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 57), info.webLoadTime);
        }
        // templateId follows the same null-or-empty skip as the other strings.
        if (info.templateId != null && !info.templateId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 233), info.templateId);
        }
        if (info.templateVersionCode != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 65), info.templateVersionCode);
        }
        if (info.tkTotalTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 123), info.tkTotalTime);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 113), info.actionType);
        }
        if (info.callbackType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 176), info.callbackType);
        }
        if (info.tkRenderType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 48), info.tkRenderType);
        }
        if (info.loadProcessType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 125), info.loadProcessType);
        }
        // rootVisible and parentVisible are written only when true, so a missing key always means
        // false.
        if (info.rootVisible) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 212), info.rootVisible);
        }
        if (info.parentVisible) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 241), info.parentVisible);
        }
        if (info.addLoadTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 192), info.addLoadTime);
        }
        if (info.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 119), info.buriedPointOptimizeType);
        }
        if (info.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 66), info.visibleCheckDelayTime);
        }
        if (info.requestLoadTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 17), info.requestLoadTime);
        }
        if (info.showType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 98), info.showType);
        }
        if (info.showDurationMs != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 74), info.showDurationMs);
        }
        // hasUnbind is the last conditional write and mirrors the last field read in readFromJson.
        if (info.hasUnbind) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 87), info.hasUnbind);
        }
        // The returned object is the caller's json when one was given, so that instance is changed
        // by this call.
        return object;
    }
}
