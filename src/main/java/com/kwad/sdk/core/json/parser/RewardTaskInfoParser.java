/*
 * Reads and writes the payload string of a RewardVerifyHandler.VerifyResult. The interface methods
 * cast the generic model to that type and delegate to the two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.interaction.RewardVerifyHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link RewardVerifyHandler.VerifyResult} fields; empty values are not written.
 */
public final class RewardTaskInfoParser
        implements JsonParser {
    /**
     * Returns early on null, so payload keeps its previous value.
     */
    private static void parseFields(RewardVerifyHandler.VerifyResult verifyResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        verifyResult.payload = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 207));
        // A JSON null arrives from optString as "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(verifyResult.payload)) {
            verifyResult.payload = "";
        }
    }

    private static JSONObject buildJson(RewardVerifyHandler.VerifyResult verifyResult, JSONObject jSONObject) {
        // Reuses the caller's object when one is given, and otherwise creates one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-empty payload is written, so an empty result object means there was no
        // payload.
        if (verifyResult.payload != null && !verifyResult.payload.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), verifyResult.payload);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((RewardVerifyHandler.VerifyResult) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((RewardVerifyHandler.VerifyResult) model, jsonObject);
    }
}
