/*
 * Serializes WarmUpReportMessage, which mixes int, long and string fields, to and from a
 * JSONObject. The two JsonParser methods cast the model and hand off to readWarmUpReportMessage
 * and writeWarmUpReportMessage. Both helpers handle the same seven fields in the same order.
 * Reading fills every field, defaulting absent numbers to 0 and absent or "null" strings to "".
 * Writing omits zero numbers and empty strings, except downloadStatus, which is always written.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WarmUpReportMessageParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        WarmUpReportMessage warmUpReportMessage = (WarmUpReportMessage) model;
        readWarmUpReportMessage(warmUpReportMessage, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        WarmUpReportMessage warmUpReportMessage = (WarmUpReportMessage) model;
        return writeWarmUpReportMessage(warmUpReportMessage, json);
    }

    private static void readWarmUpReportMessage(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        // A null source leaves all seven fields at their previous values rather than at defaults.
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 when the key is missing or not numeric. A numeric string such as "3" is
        // coerced to 3.
        warmUpReportMessage.downloadStatus = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 34));
        warmUpReportMessage.resourceType = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 116));
        warmUpReportMessage.resourceKey = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 240));
        // The same "null"-to-"" step follows each of the four string reads below.
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 216));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        // optLong defaults to 0 for an absent key, and the writer then treats that 0 as unset.
        warmUpReportMessage.freeDisk = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 16));
    }

    private static JSONObject writeWarmUpReportMessage(WarmUpReportMessage warmUpReportMessage, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise keys are added to the caller's object.
            jSONObject = new JSONObject();
        }
        // downloadStatus is put without a check, so a value of 0 still appears in the output,
        // unlike resourceType and freeDisk.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 193), warmUpReportMessage.downloadStatus);
        // A resourceType of 0 is left out. Reading the result back through optInt gives 0 again,
        // so the value survives the round trip.
        if (warmUpReportMessage.resourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 127), warmUpReportMessage.resourceType);
        }
        String str = warmUpReportMessage.resourceKey;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 119), warmUpReportMessage.resourceKey);
        }
        String str2 = warmUpReportMessage.url;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 45), warmUpReportMessage.url);
        }
        String str3 = warmUpReportMessage.localItems;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 134), warmUpReportMessage.localItems);
        }
        String str4 = warmUpReportMessage.configItems;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 166), warmUpReportMessage.configItems);
        }
        // freeDisk is compared with long zero: 0 is skipped, while a value such as 1024 is written
        // as a long.
        if (warmUpReportMessage.freeDisk != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 170), warmUpReportMessage.freeDisk);
        }
        return jSONObject;
    }
}
