/*
 * Reads a reward web task close model, a template id and a confirm card type, from a JSONObject
 * and writes it back through a static reader and writer behind the JsonParser methods.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTaskCloseInfo((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTaskCloseInfoJson((AdMatrixInfo.RewardWebTaskCloseInfo) model, json);
    }

    private static void parseTaskCloseInfo(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        // For a null json the model is untouched; a missing or non-numeric card type parses as 0
        // through optInt.
        if (json != null) {
            rewardWebTaskCloseInfo.templateId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 39));
            // A result matching the text of JSONObject.NULL is cleared to an empty string rather
            // than kept as a value.
            if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
                rewardWebTaskCloseInfo.templateId = "";
            }
            rewardWebTaskCloseInfo.webConfirmCardType = json.optInt(StringDecoder.decode(new byte[]{}, 156));
        }
    }

    private static JSONObject buildTaskCloseInfoJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(rewardWebTaskCloseInfo.templateId == null || rewardWebTaskCloseInfo.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 193), rewardWebTaskCloseInfo.templateId);
        }
        // A card type of 0 is skipped, which matches the 0 that optInt returns for an absent key,
        // so that value round trips.
        if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 195), rewardWebTaskCloseInfo.webConfirmCardType);
        }
        return json;
    }
}
