/*
 * Reads and writes the boolean flag of FlagJsHandler.FlagParams as a JSON value under a decoded
 * key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.webview.FlagJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardFlagParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FlagJsHandler.FlagParams) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FlagJsHandler.FlagParams) model, json);
    }
    private static void readFields(FlagJsHandler.FlagParams flagParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean returns false when the key is missing, so an absent key and an explicit false
        // read the same.
        flagParams.flag = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 151));
    }
    private static JSONObject writeFields(FlagJsHandler.FlagParams flagParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean flag = flagParams.flag;
        // Only true is written. A false flag is omitted, and readFields turns the missing key back
        // into false, so the flag round-trips either way.
        if (flag) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 125), flag);
        }
        return json;
    }
}
