/*
 * Maps the integer acceleration and boolean enableShake of AdInfo.NativeAdShakeInfo to and from
 * JSON. The public methods cast the generic model to that type and forward to static helpers.
 * Parsing falls back to 0 and false for missing values. Writing leaves out a zero acceleration and
 * a false flag, and both parse back to those same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeAdShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((AdInfo.NativeAdShakeInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        // A null source leaves both fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value gives 0; a fractional number is truncated, so 12.7
        // becomes 12.
        nativeAdShakeInfo.acceleration = jsonObject.optInt(StringDecoder.decode(new byte[0], 120));
        // optBoolean also accepts the strings "true" and "false" in any case; any other value
        // gives false.
        nativeAdShakeInfo.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 228));
    }

    private static JSONObject toJsonFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int acceleration = nativeAdShakeInfo.acceleration;
        // A zero acceleration is dropped, matching the 0 that optInt returns for a missing key.
        if (acceleration != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 141), acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 45), nativeAdShakeInfo.enableShake);
        }
        return jsonObject;
    }
}
