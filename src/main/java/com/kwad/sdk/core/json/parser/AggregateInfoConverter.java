/*
 * Converts an AdInfo.AdAggregateInfo to and from a JSONObject. parseJson fills the aggregate ad
 * type, upper tab and hot tag URL from the object, and toJson writes back only the fields that
 * differ from their defaults. Both entry points cast the generic JsonModel, so passing another
 * model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AggregateInfoConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readAggregateInfo((AdInfo.AdAggregateInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeAggregateInfo((AdInfo.AdAggregateInfo) model, jSONObject);
    }

    private static void readAggregateInfo(
            AdInfo.AdAggregateInfo info, JSONObject jSONObject) {
        // A null object leaves the model untouched. Missing keys read as 0 or the empty string.
        if (jSONObject == null) {
            return;
        }
        info.aggregateAdType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 226));
        info.upperTab = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 78));
        // optString gives the text "null" for a JSON null value, so that text is turned into the
        // empty string here and for the hot tag URL below.
        if (JSONObject.NULL.toString().equals(info.upperTab)) {
            info.upperTab = "";
        }
        info.hotTagUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(info.hotTagUrl)) {
            info.hotTagUrl = "";
        }
    }

    private static JSONObject writeAggregateInfo(
            AdInfo.AdAggregateInfo info, JSONObject jSONObject) {
        // With no target object, a new one is created. Otherwise keys are added to the caller's
        // object, which is also returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero type and null or empty strings are left out, so reading the result back yields
        // the same defaults.
        if (info.aggregateAdType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 6), info.aggregateAdType);
        }
        if (info.upperTab != null && !info.upperTab.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 191), info.upperTab);
        }
        if (info.hotTagUrl != null && !info.hotTagUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 188), info.hotTagUrl);
        }
        return jSONObject;
    }
}
