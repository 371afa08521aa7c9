/*
 * Wraps one nested FraudDataInfo object inside FraudVerifyJsHandler.FraudVerifyParams when
 * converting to and from JSON. Parsing always creates a new FraudDataInfo and lets it read the
 * nested object found under its key. Building stores that model back with JsonUtils.putModel. No
 * other fields are handled.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.components.ad.reward.webview.FraudVerifyJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardFraudDataParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFraudData((FraudVerifyJsHandler.FraudVerifyParams) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildFraudDataJson((FraudVerifyJsHandler.FraudVerifyParams) model, jSONObject);
    }

    private static void parseFraudData(FraudVerifyJsHandler.FraudVerifyParams fraudVerifyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The info object is created even when the nested key is missing, so fraudInfo is non-null
        // after any parse of a non-null JSON object.
        fraudVerifyParams.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        // optJSONObject returns null for an absent or non-object value, and that null is handed to
        // FraudDataInfo.parseJson as is.
        fraudVerifyParams.fraudInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 160)));
    }

    private static JSONObject buildFraudDataJson(FraudVerifyJsHandler.FraudVerifyParams fraudVerifyParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // There is no null check here; whatever fraudInfo holds goes to putModel.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 240), fraudVerifyParams.fraudInfo);
        return jSONObject;
    }
}
