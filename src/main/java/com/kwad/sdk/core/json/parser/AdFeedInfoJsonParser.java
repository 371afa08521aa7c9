/*
 * Maps the two integer video settings of an AdInfo.AdFeedInfo to and from a JSONObject, with the
 * public JsonParser methods casting the model and delegating to private static helpers. Reading
 * uses optInt, so a missing or non-numeric key yields 0. Writing skips any field equal to 0, so a
 * model whose two fields are both 0 produces an empty object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseAdFeedInfo((AdInfo.AdFeedInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toAdFeedInfoJson((AdInfo.AdFeedInfo) model, object);
    }

    private static void parseAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        // Null input returns without touching either field.
        if (jSONObject == null) return;
        adFeedInfo.videoSoundType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 27));
        adFeedInfo.videoAutoPlayType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 64));
    }

    private static JSONObject toAdFeedInfoJson(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        // When no target object is given, a new one is created and returned; otherwise the fields
        // are added to the caller's object.
        if (jSONObject == null) jSONObject = new JSONObject();
        int i = adFeedInfo.videoSoundType;
        if (i != 0)
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 23), i);
        int j = adFeedInfo.videoAutoPlayType;
        if (j != 0)
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 70), j);
        return jSONObject;
    }
}
