/*
 * Moves an ad's callback strategy settings, two millisecond integers and two switches, between
 * JSON and an AdInfo.CallBackStrategyInfo. Reading uses optInt and optBoolean, so missing keys
 * give 0 and false. Writing always emits both integers, even at 0, while each switch appears only
 * when it is true.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CallBackStrategyJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseCallBackStrategy((AdInfo.CallBackStrategyInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildCallBackStrategyJson((AdInfo.CallBackStrategyInfo) model, json);
    }

    private static void parseCallBackStrategy(AdInfo.CallBackStrategyInfo model, JSONObject jsonObject) {
        // Without a source object nothing is reset, and the model keeps whatever it held.
        if (jsonObject == null) {
            return;
        }
        model.impressionCheckMs = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 101));
        model.callBackAdvanceMs = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 231));
        // optBoolean accepts a real boolean or the strings true and false in any letter case;
        // anything else reads as false.
        model.serverCheckSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 15));
        model.rewardAdvanceSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 125));
    }

    private static JSONObject buildCallBackStrategyJson(AdInfo.CallBackStrategyInfo model, JSONObject json) {
        // A given target is filled and returned as is, so several models can be written into one
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        // Both timing values are written unconditionally, so a 0 is sent explicitly rather than
        // left out.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), model.impressionCheckMs);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), model.callBackAdvanceMs);
        // A false switch is omitted; reading that output back with optBoolean gives false again.
        if (model.serverCheckSwitch) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 233), model.serverCheckSwitch);
        }
        if (model.rewardAdvanceSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 94), model.rewardAdvanceSwitch);
        }
        return json;
    }
}
