/*
 * Maps an AdInfo.AdBannerInfo to and from a JSONObject: two int fields and one boolean, under keys
 * produced at run time by the decoding helpers. The public JsonParser methods cast the JsonModel
 * and hand off to private static versions. fromJson fills the model in place, while toJson writes
 * into the given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdBannerInfoJsonParser implements JsonParser {
    private static void fromJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        // A null json returns before any field is touched, so the model keeps its current values.
        if (json == null) {
            return;
        }
        // Missing or mistyped keys fall back to optInt's 0 and optBoolean's false, so an absent
        // field resets the model value rather than keeping the old one.
        adBannerInfo.videoSoundType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 69));
        adBannerInfo.videoAutoPlayType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 68));
        adBannerInfo.isSupportCarousel = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 95));
    }

    private static JSONObject toJson(AdInfo.AdBannerInfo adBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int soundType = adBannerInfo.videoSoundType;
        // Only non-default values are written: a sound type of 0 or a false carousel flag leaves
        // its key out of the output.
        if (soundType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 179), soundType);
        }
        int autoPlayType = adBannerInfo.videoAutoPlayType;
        if (autoPlayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), autoPlayType);
        }
        boolean supportCarousel = adBannerInfo.isSupportCarousel;
        if (supportCarousel) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 62), supportCarousel);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((AdInfo.AdBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdInfo.AdBannerInfo) model, json);
    }
}
