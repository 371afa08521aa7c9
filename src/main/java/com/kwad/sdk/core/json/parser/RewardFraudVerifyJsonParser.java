/*
 * Copies an AdInfo.RewardFraudVerifyInfo's advance time in milliseconds and its on/off switch to
 * and from a JSONObject; the public overrides cast the JsonModel and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyJsonParser implements JsonParser {

    private static void readFromJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Missing keys give 0 and false, the optInt and optBoolean defaults.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 15));
        rewardFraudVerifyInfo.fraudVerifySwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject writeToJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The advance time is written unconditionally, so a value of 0 still produces an entry.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 96), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        boolean z = rewardFraudVerifyInfo.fraudVerifySwitch;
        // Only true is written; false matches the read default, so leaving it out reads back the
        // same.
        if (z) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), z);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A wrong model type throws ClassCastException.
        readFromJson((AdInfo.RewardFraudVerifyInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.RewardFraudVerifyInfo) jsonModel, jSONObject);
    }
}
