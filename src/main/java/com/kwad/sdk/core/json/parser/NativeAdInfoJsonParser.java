/*
 * Serialises AdInfo.NativeAdInfo, whose only mapped field is the nested shakeInfo model. The
 * public methods cast the generic model and forward to static helpers. Parsing builds a new
 * AdInfo.NativeAdShakeInfo and lets it read its own sub-object; writing hands the field to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class NativeAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((AdInfo.NativeAdInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        // A null source keeps the existing shakeInfo.
        if (jsonObject == null) {
            return;
        }
        // shakeInfo is replaced even when the key is missing; its parseJson then receives null
        // from optJSONObject.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 245)));
    }

    private static JSONObject toJsonFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object, which is the one returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 219), nativeAdInfo.shakeInfo);
        return jsonObject;
    }
}
