/*
 * Converts a FeedPageInfo.MaterialInfo to and from a JSONObject, covering its material type,
 * material URL and creative id. parseJson reads each field with org.json's lenient opt getters.
 * toJson writes only non-default fields into the given or a new object. Each entry point casts the
 * generic model, so a different model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readPageInfo((FeedPageInfo.MaterialInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writePageInfo((FeedPageInfo.MaterialInfo) model, jSONObject);
    }

    private static void readPageInfo(
            FeedPageInfo.MaterialInfo info, JSONObject jSONObject) {
        // A null object is ignored and the model keeps its current values.
        if (jSONObject == null) {
            return;
        }
        info.materialType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 23));
        info.materialUrl = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 17));
        // A JSON null read through optString arrives as the text "null" and is stored as the empty
        // string.
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        // optLong yields 0 when the key is absent or not numeric, the same value that toJson
        // skips.
        info.creativeId = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 209));
    }

    private static JSONObject writePageInfo(
            FeedPageInfo.MaterialInfo info, JSONObject jsonObject) {
        // The caller's object is filled and returned if given, otherwise a fresh one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 69), info.materialType);
        }
        // Null and empty URLs are both omitted, so they read back identically as the empty string.
        if (info.materialUrl != null && !info.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 177), info.materialUrl);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 148), info.creativeId);
        }
        return jsonObject;
    }
}
