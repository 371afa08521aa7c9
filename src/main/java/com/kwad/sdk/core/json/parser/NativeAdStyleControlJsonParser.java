/*
 * Reads and writes the two boolean switches of StatusInfo.NativeAdStyleControl, enableShake and
 * enableRotate. The public methods cast the generic model and forward to static helpers. Parsing
 * uses optBoolean, so a missing key or a value that is neither a boolean nor the text "true" or
 * "false" gives false. Writing emits a key only for a true flag, so an all-false control becomes
 * an empty object that parses back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeAdStyleControlJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((StatusInfo.NativeAdStyleControl) jsonModel, jsonObject);
    }

    private static void parseFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With a null source both switches keep their present values.
            return;
        }
        nativeAdStyleControl.enableShake = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 31));
        nativeAdStyleControl.enableRotate = jsonObject.optBoolean(StringDecoder.decode(new byte[0], 115));
    }

    private static JSONObject toJsonFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written; a false flag is omitted because reading a missing key already
        // yields false.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 184), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 37), nativeAdStyleControl.enableRotate);
        }
        return jsonObject;
    }
}
