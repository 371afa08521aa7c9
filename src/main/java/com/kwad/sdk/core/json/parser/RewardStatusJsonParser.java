/*
 * Copies a RewardStatus's long timestamp and int status to and from a JSONObject, with the public
 * overrides casting the JsonModel and forwarding to the private static pair.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.model.RewardStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {

    private static void readFromJson(RewardStatus rewardStatus, JSONObject jSONObject) {
        // Null input returns early and leaves both fields unchanged.
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric key reads as 0.
        rewardStatus.timestamp = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 69));
        rewardStatus.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 249));
    }

    private static JSONObject writeToJson(RewardStatus rewardStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = rewardStatus.timestamp;
        // Zero fields are skipped; for example, status 0 with timestamp 0 adds nothing, leaving an
        // empty object or whatever the caller's object already held.
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 15), j);
        }
        int i = rewardStatus.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Models that are not a RewardStatus throw ClassCastException.
        readFromJson((RewardStatus) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RewardStatus) jsonModel, jSONObject);
    }
}
