/*
 * Maps a DrawAdLoadReport to and from a JSONObject. It covers status, method name, material type
 * and URL, ad count, load, render and cost times, render type, result code and ad style. Each
 * JsonParser method casts the model and delegates to a private static helper. The writer skips
 * zero numbers and null or empty strings, and the reader's opt getters turn those missing keys
 * back into 0 or "". The two helpers only share the model object they are given.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DrawAdStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((com.kwad.components.ad.draw.model.DrawAdLoadReport) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeInfo((com.kwad.components.ad.draw.model.DrawAdLoadReport) model, jsonObject);
    }

    private static void parseInfo(com.kwad.components.ad.draw.model.DrawAdLoadReport info, JSONObject jsonObject) {
        // A null object returns without touching the report, so earlier values stay in place.
        if (jsonObject == null) {
            return;
        }
        info.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 251));
        // optString returns "" for a missing key. The check below also blanks a real string value
        // "null", not only a JSON null.
        info.methodName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 27));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(info.methodName)) {
            info.methodName = "";
        }
        info.materialType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 183));
        info.materialUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        // A missing or non-numeric ad count reads as 0.
        info.adNum = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 169));
        // optLong truncates a fractional JSON number, so 12.7 becomes 12. A missing time reads as
        // 0.
        info.loadTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 67));
        info.renderTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 180));
        info.costTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 171));
        info.renderType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 52));
        info.resultCode = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 145));
        info.adStyle = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 209));
    }

    private static JSONObject writeInfo(com.kwad.components.ad.draw.model.DrawAdLoadReport struct, JSONObject jsonObject) {
        // The caller may pass null and use the returned object instead.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only exactly 0 is skipped, so negative codes and statuses are still written.
        if (struct.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 54), struct.status);
        }
        // Both null and "" are left out. Either one reads back as "" through optString.
        if (struct.methodName != null && !struct.methodName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 216), struct.methodName);
        }
        if (struct.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 92), struct.materialType);
        }
        if (struct.materialUrl != null && !struct.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 9), struct.materialUrl);
        }
        if (struct.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 150), struct.adNum);
        }
        // A time of 0 is omitted, while a negative time such as -1 is still written.
        if (struct.loadTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 117), struct.loadTime);
        }
        if (struct.renderTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 115), struct.renderTime);
        }
        if (struct.costTime != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 98), struct.costTime);
        }
        if (struct.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 210), struct.renderType);
        }
        if (struct.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 235), struct.resultCode);
        }
        if (struct.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 239), struct.adStyle);
        }
        // This is the caller's object when one was given, otherwise the one created above.
        return jsonObject;
    }
}
