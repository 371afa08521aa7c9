/*
 * Serialises a RequestItemInfo, three int fields and one long, to and from a flat JSON object.
 * Parsing reads each number with optInt or optLong, so absent or non-numeric values become 0.
 * Building writes a field only when it is non-zero, into the given object or into a new one when
 * that is null. The two public methods just cast the model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.RequestItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdRequestParamsParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseRequestParams((RequestItemInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildRequestParamsJson((RequestItemInfo) model, jSONObject);
    }

    private static void parseRequestParams(RequestItemInfo requestItemInfo, JSONObject jSONObject) {
        // With no JSON, the existing field values are kept.
        if (jSONObject == null) {
            return;
        }
        requestItemInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 252));
        requestItemInfo.taskType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 91));
        requestItemInfo.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 103));
        // extraParam is read as a long, so values beyond the int range survive; optLong gives 0
        // when the key is missing.
        requestItemInfo.extraParam = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 50));
    }

    private static JSONObject buildRequestParamsJson(RequestItemInfo requestItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each zero field is omitted, so an all-zero model yields an empty new object, or leaves a
        // passed-in object unchanged.
        if (requestItemInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 227), requestItemInfo.adStyle);
        }
        if (requestItemInfo.taskType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), requestItemInfo.taskType);
        }
        if (requestItemInfo.count != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 200), requestItemInfo.count);
        }
        // The comparison is on the full long, so any non-zero 64-bit value is written.
        if (requestItemInfo.extraParam != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 4), requestItemInfo.extraParam);
        }
        return jSONObject;
    }
}
