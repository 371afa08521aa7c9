/*
 * Maps AdMatrixInfo.SplashSlideInfo to and from JSON: two strings, two ints and a nested
 * DownloadTexts object. Reading turns a value with the same text as JSONObject.NULL into an empty
 * string, and it always creates a new DownloadTexts that parses its own sub-object. Writing skips
 * empty strings and zero ints, so those defaults read back the same. The nested object is always
 * handed to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.SplashSlideInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key. The check below also replaces any value whose
        // text equals JSONObject.NULL.toString(), such as an explicit JSON null, so callers see a
        // single empty value.
        splashSlideInfo.title = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 246));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // style and convertDistance default to 0 when their keys are absent or not numeric.
        splashSlideInfo.style = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 248));
        splashSlideInfo.convertDistance = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 217));
        // A new DownloadTexts replaces any previous one on every read, even when the sub-object is
        // missing and optJSONObject returns null.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 82)));
    }

    private static JSONObject writeFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Null and empty titles are both left out; the read side never yields null, only "".
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 45), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 44), splashSlideInfo.subtitle);
        }
        // Zero ints are omitted because optInt reads an absent key back as 0.
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 107), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 13), splashSlideInfo.convertDistance);
        }
        // The nested model is passed on without a null check or emptiness test.
        JsonUtils.putJsonModel(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 151), splashSlideInfo.downloadTexts);
        return jSONObject2;
    }
}
