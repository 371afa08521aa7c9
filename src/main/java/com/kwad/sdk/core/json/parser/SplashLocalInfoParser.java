/*
 * Stores the last show time (a long) and show count (an int) of SplashLocalInfo as JSON. Reading
 * fills both with optLong and optInt, which give 0 when a key is missing. Writing omits any field
 * that is 0, so 0 and an absent key mean the same thing across a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SplashLocalInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SplashLocalInfo) jsonModel, jSONObject);
    }

    /**
     * Null input returns early and leaves both fields as they were.
     */
    private static void readFields(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong keeps the value as a 64-bit long, whereas optInt would narrow a large value.
        splashLocalInfo.lastShowTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 225));
        splashLocalInfo.showCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 30));
    }

    /**
     * Reuses the caller's object when it is non-null, otherwise creates one, and returns whichever
     * was filled.
     */
    private static JSONObject writeFields(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Zero is treated as unset and left out of the output.
        if (splashLocalInfo.lastShowTime != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 229), splashLocalInfo.lastShowTime);
        }
        if (splashLocalInfo.showCount != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 45), splashLocalInfo.showCount);
        }
        return jSONObject2;
    }
}
