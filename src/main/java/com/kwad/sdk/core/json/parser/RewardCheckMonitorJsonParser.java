/*
 * Copies the seven numeric fields of a RewardCheckMonitorInfo to and from a JSONObject: four ints
 * (check type, request status, code and environment type) and three longs (creative id, data load
 * interval and position id). Reading takes each with optInt or optLong, so a missing or
 * non-numeric key gives 0. Writing skips every field whose value is 0, so only nonzero values
 * appear in the output. The public overrides just cast the JsonModel and forward to the private
 * static pair.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorJsonParser implements JsonParser {

    private static void readFromJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // A null source leaves every field as it was.
        if (jSONObject == null) {
            return;
        }
        rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 69));
        rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 109));
        rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 225));
        // Ids and the interval are read with optLong, so values beyond the int range are kept.
        rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 253));
        rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 97));
        rewardCheckMonitorInfo.posId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 164));
        rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 61));
    }

    private static JSONObject writeToJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // Given null, a new object is made; otherwise fields are added to the passed object, and
        // that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = rewardCheckMonitorInfo.checkType;
        // 0 is the read default, so leaving it out keeps the output small and still reads back as
        // 0.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 97), i);
        }
        int i2 = rewardCheckMonitorInfo.requestStatus;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 220), i2);
        }
        int i3 = rewardCheckMonitorInfo.code;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 105), i3);
        }
        long j = rewardCheckMonitorInfo.creativeId;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 124), j);
        }
        long j2 = rewardCheckMonitorInfo.dataLoadInterval;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 206), j2);
        }
        long j3 = rewardCheckMonitorInfo.posId;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 143), j3);
        }
        int i4 = rewardCheckMonitorInfo.enviType;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 157), i4);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any JsonModel that is not a RewardCheckMonitorInfo throws ClassCastException.
        readFromJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }
}
