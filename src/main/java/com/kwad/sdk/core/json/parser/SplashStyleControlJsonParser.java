package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Carries the three boolean flags of StatusInfo.SplashStyleControl between JSON and the model. The
 * interface methods cast JsonModel and call the private helpers. Parsing reads each flag with
 * optBoolean. Writing records only flags that are true, so false and absent mean the same thing.
 */
public final class SplashStyleControlJsonParser implements JsonParser {
    private static void parse(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
        // A null object leaves all three flags as they were.
        if (jsonObject == null) {
            return;
        }
        // optBoolean returns false when the entry is missing, so any flag absent from the input is
        // cleared rather than left at its previous value.
        splashStyleControl.disableShake = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 245));
        splashStyleControl.disableRotate = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 221));
        splashStyleControl.disableSlide = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 129));
    }

    private static JSONObject toJson(StatusInfo.SplashStyleControl splashStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False flags are omitted. For example, shake true with the other two false writes a
        // single entry, and reading it back sets the other two to false through optBoolean's
        // default.
        if (splashStyleControl.disableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 38), splashStyleControl.disableShake);
        }
        if (splashStyleControl.disableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 31), splashStyleControl.disableRotate);
        }
        if (splashStyleControl.disableSlide) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 190), splashStyleControl.disableSlide);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((StatusInfo.SplashStyleControl) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((StatusInfo.SplashStyleControl) model, jsonObject);
    }
}
