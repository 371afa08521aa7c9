/*
 * Fills and serializes an AdMatrixInfo.InterstitialCardInfo, which holds a nested
 * AdInteractionInfo, a nested CycleAggregateInfo and a closeAfterClick flag. Each nested model
 * gets its sub-object passed to its own parseJson, so this parser only creates the models and
 * routes the data. Unlike the flat parsers beside it, serialization writes every field without
 * skipping defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCardInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both nested models are created again on every parse. This replaces earlier instances
        // even when the source lacks their key, in which case optJSONObject passes null to the
        // nested parseJson.
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 93)));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 49)));
        // The fallback comes from Boolean(String), which is true only when the decoded text equals
        // "true", ignoring case. It applies when the key is missing or its value is not a boolean.
        interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 159), new Boolean(StringDecoder.decryptString(new byte[]{}, 187)).booleanValue());
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Nested models go through putObject and the flag through putValue, with no check here for
        // false or null.
        JsonHelper.putObject(jSONObject, StringDecoder.decryptString(new byte[]{}, 222), interstitialCardInfo.interactionInfo);
        JsonHelper.putObject(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 186), interstitialCardInfo.cycleAggregateInfo);
        JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 115), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }
}
