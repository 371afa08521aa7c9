/*
 * Converts StatusInfo.SplashAdInfo, a daily show count and a nested SplashStyleControl, to and
 * from a JSONObject through JsonParser methods that cast the model and delegate to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((StatusInfo.SplashAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((StatusInfo.SplashAdInfo) jsonModel, json);
    }

    private static void readFromJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashAdInfo.dailyShowCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 20));
        // Always replaced with a new SplashStyleControl, which then parses the nested object, or
        // the null that optJSONObject returns when the key is missing.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 38)));
    }

    private static JSONObject writeToJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A count of 0 is omitted, matching optInt's default on read; the style control below is
        // written without such a check.
        if (splashAdInfo.dailyShowCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), splashAdInfo.dailyShowCount);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 153), splashAdInfo.splashStyleControl);
        return json;
    }
}
