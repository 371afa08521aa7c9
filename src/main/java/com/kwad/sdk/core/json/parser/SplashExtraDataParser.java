/*
 * Converts the three disable flags of SplashExtraDataImpl between JSON and the model. Reading
 * takes each flag with optBoolean. Writing emits a flag only when it is true. A round trip of an
 * all-false model therefore yields an object with none of the three keys, and parsing that object
 * back gives false again.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SplashExtraDataImpl) jsonModel, jSONObject);
    }

    /**
     * Null input is ignored, and the model keeps whatever flags it already had.
     */
    private static void readFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean without a fallback gives false for a missing key or for a value that is
        // neither a boolean nor the string "true" or "false".
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 199));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 227));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 49));
    }

    /**
     * A null target gets a new JSONObject; otherwise flags are added to the caller's object, which
     * is also returned.
     */
    private static JSONObject writeFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // False flags are skipped because an absent key already reads back as false.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 196), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 54), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 37), splashExtraDataImpl.disableSlide);
        }
        return jSONObject2;
    }
}
