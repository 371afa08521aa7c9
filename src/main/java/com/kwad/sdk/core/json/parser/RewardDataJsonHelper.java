/*
 * Converts a RewardAdInfo, with one long and one int field, to and from a JSONObject. parseJson
 * and toJson cast the JsonModel and pass it on. readJson overwrites both fields in place.
 * writeJson adds each non-zero field to a given or new object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.data.RewardAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardDataJsonHelper implements JsonParser {
    // Zero values are left out of the written JSON.
    private static JSONObject writeJson(RewardAdInfo rewardAdInfo, JSONObject object) {
        // A null target gets a new object. Otherwise the keys go into the caller's object, and
        // that same object is returned.
        if (object == null) {
            object = new JSONObject();
        }
        if (rewardAdInfo.longValue != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 145), rewardAdInfo.longValue);
        }
        if (rewardAdInfo.intValue != 0) {
            JsonUtils.putValue(object, StringDecoder.decryptString(new byte[0], 152), rewardAdInfo.intValue);
        }
        return object;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject object) {
        readJson((RewardAdInfo) jsonModel, object);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject object) {
        return writeJson((RewardAdInfo) jsonModel, object);
    }

    private static void readJson(RewardAdInfo rewardAdInfo, JSONObject object) {
        // A null source leaves both fields as they were. Otherwise optLong and optInt set the
        // field to 0 when its key is missing or not numeric.
        if (object == null) {
            return;
        }
        rewardAdInfo.longValue = object.optLong(StringDecryptKt.decryptString(new byte[0], 14));
        rewardAdInfo.intValue = object.optInt(StringDecoder.decryptString(new byte[0], 115));
    }
}
