/*
 * Translates a FeedPageInfo page-monitoring record to and from a JSONObject; the record holds
 * ints, longs, three strings and a list of MaterialInfo entries. parseJson and toJson cast the
 * model and delegate to static helpers. Parsing fills each field from the JSON, with zero or empty
 * defaults for missing keys, and rebuilds the material list. Writing adds only non-zero numbers
 * and non-empty strings, and then the list.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((FeedPageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJsonObject((FeedPageInfo) model, json);
    }

    private static void parseFields(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 for missing or non-numeric values, so absent numeric fields
        // are reset to zero rather than keeping earlier contents.
        feedPageInfo.status = json.optInt(StringDecoder.decode(new byte[0], 32));
        feedPageInfo.loadStatus = json.optInt(StringDecoder.decode(new byte[0], 170));
        feedPageInfo.adNum = json.optInt(StringDecryptKt.decryptString(new byte[0], 212));
        feedPageInfo.type = json.optInt(StringDecoder.decode(new byte[0], 189));
        feedPageInfo.loadType = json.optLong(StringDecoder.decode(new byte[0], 67));
        feedPageInfo.loadDataDuration = json.optLong(StringDecoder.decode(new byte[0], 127));
        feedPageInfo.resourceLoadDuration = json.optLong(StringDecryptKt.decryptString(new byte[0], 84));
        feedPageInfo.materialType = json.optInt(StringDecryptKt.decryptString(new byte[0], 231));
        // For a JSON null, optString returns the text of JSONObject.NULL; the check below maps
        // that text, including a literal string with the same text, to empty, and extMsg and
        // abParams get the same treatment.
        feedPageInfo.materialUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 225));
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = json.optLong(StringDecryptKt.decryptString(new byte[0], 136));
        feedPageInfo.renderType = json.optInt(StringDecoder.decode(new byte[0], 218));
        feedPageInfo.expectedRenderType = json.optInt(StringDecryptKt.decryptString(new byte[0], 223));
        feedPageInfo.convertDuration = json.optLong(StringDecryptKt.decryptString(new byte[0], 89));
        feedPageInfo.extMsg = json.optString(StringDecoder.decode(new byte[0], 93));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = json.optString(StringDecryptKt.decryptString(new byte[0], 212));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = json.optInt(StringDecoder.decode(new byte[0], 187));
        // The list is replaced with a new empty one before reading, so earlier entries are
        // dropped. After any parse of non-null JSON it is non-null, even when the array key is
        // missing.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 236));
        if (array != null) {
            // Each index adds one MaterialInfo, so the list length matches the array length. An
            // element that is not an object makes optJSONObject return null, and that null is
            // passed to MaterialInfo.parseJson.
            for (int i = 0; i < array.length(); i++) {
                BaseModel materialInfo = new FeedPageInfo.MaterialInfo();
                materialInfo.parseJson(array.optJSONObject(i));
                ((List) feedPageInfo.materialInfoList).add(materialInfo);
            }
        }
    }

    private static JSONObject toJsonObject(FeedPageInfo feedPageInfo, JSONObject json) {
        // When the caller passes an object, fields are added to it and that same object is
        // returned; otherwise a new one is created.
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field below is written only when non-zero. For example, status 0 and a
        // missing status serialise the same way, and parsing that output reads 0 again.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 127), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 186), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 128), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 141), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 141), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 51), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 59), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 202), feedPageInfo.materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        // A string is written only when it is neither null nor empty; the same test guards extMsg
        // and abParams further down.
        if (!(materialUrl == null || materialUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 50), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 148), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 154), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 49), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 131), feedPageInfo.convertDuration);
        }
        String extMsg = feedPageInfo.extMsg;
        if (!(extMsg == null || extMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 226), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (!(abParams == null || abParams.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 232), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 19), feedPageInfo.callbackType);
        }
        // The material list is written without a guard, so it reaches JsonUtils.putValue even when
        // it is empty or null.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[0], 46), feedPageInfo.materialInfoList);
        return json;
    }
}
