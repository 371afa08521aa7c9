/*
 * Reads and writes the draw-ad settings of an AdInfo.AdDrawInfo. parseJson copies a sound-type
 * integer and a nested live-type object out of a JSONObject, and toJson writes them back into a
 * given or new object. Both public methods only cast the model and hand off to a private static
 * helper, so passing any other model type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdDrawInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseAdDrawInfo((AdInfo.AdDrawInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toAdDrawInfoJson((AdInfo.AdDrawInfo) model, object);
    }

    private static void parseAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        // A null input leaves every field unchanged, including the existing liveTypeInfo.
        if (jSONObject == null) return;
        adDrawInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 27));
        // liveTypeInfo is replaced with a fresh instance on each parse, so values from an earlier
        // parse do not carry over; its own parseJson receives whatever optJSONObject returns,
        // which is null when the key is absent.
        adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 208)));
    }

    private static JSONObject toAdDrawInfoJson(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        if (jSONObject == null) jSONObject = new JSONObject();
        int i = adDrawInfo.videoSoundType;
        // A zero sound type is left out, and optInt reads a missing key back as 0.
        if (i != 0)
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 57), i);
        // Nested model is serialized as its own JSON object
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 8), adDrawInfo.liveTypeInfo);
        return jSONObject;
    }
}
