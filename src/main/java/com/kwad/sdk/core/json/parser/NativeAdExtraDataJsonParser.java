/*
 * Moves two boolean flags and two integer live settings of NativeAdExtraDataImpl to and from JSON.
 * The public methods cast the generic model to NativeAdExtraDataImpl and forward to static
 * helpers. Parsing reads every key with the org.json defaults, false and 0, for missing or
 * unreadable values. Writing includes a key only when its value differs from that default, so the
 * output is sparse yet parses back to the same state.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeAdExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((NativeAdExtraDataImpl) jsonModel, jsonObject);
    }

    private static void parseFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        // With a null source all four fields keep their current values instead of being reset.
        if (jsonObject == null) {
            return;
        }
        nativeAdExtraDataImpl.enableShake = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 138));
        nativeAdExtraDataImpl.enableRotate = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 95));
        // optInt also converts numeric strings, so "2" and 2 both give 2, and a fraction is
        // truncated, so 2.9 gives 2; anything else gives 0.
        nativeAdExtraDataImpl.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[0], 145));
        nativeAdExtraDataImpl.showLiveStyle = jsonObject.optInt(StringDecoder.decode(new byte[0], 155));
    }

    private static JSONObject toJsonFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A false flag is not written, because optBoolean already reads a missing key as false.
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 36), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 69), nativeAdExtraDataImpl.enableRotate);
        }
        int showLiveStatus = nativeAdExtraDataImpl.showLiveStatus;
        // Zero settings are omitted for the same round-trip reason: 0 is written as no key and
        // read back as 0.
        if (showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 252), showLiveStatus);
        }
        int showLiveStyle = nativeAdExtraDataImpl.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 213), showLiveStyle);
        }
        return jsonObject;
    }
}
