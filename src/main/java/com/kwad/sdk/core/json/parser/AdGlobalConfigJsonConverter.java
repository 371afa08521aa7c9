/*
 * Converts an AdGlobalConfigInfo model to and from a JSONObject for callers that only hold the
 * generic JsonModel and JsonParser types. The parseJson and toJson methods cast the model and
 * delegate to static helpers. parseFields reads a page type, a boolean flag and three nested
 * objects. toJsonFields writes them back into the given JSONObject or a new one. Each read creates
 * new nested model objects, so nested values already on the model are replaced.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdGlobalConfigJsonConverter implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a model of any other type is passed in.
        parseFields((AdGlobalConfigInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((AdGlobalConfigInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        // A null object leaves every field of the model as it was, including the nested models.
        if (jsonObject == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 255));
        // The nested model is created even when the key is absent, and it is handed whatever
        // optJSONObject returns, which is null for a missing or non-object value.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 0)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 255)));
        // optBoolean yields false when the key is missing or does not hold a boolean.
        adGlobalConfigInfo.uaidEnable = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 29));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 194)));
    }

    private static JSONObject toJsonFields(AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Zero is treated as the default and omitted, matching optInt returning 0 for a missing
        // key.
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 250), adGlobalConfigInfo.neoPageType);
        }
        // Nested models are passed on here without a null check.
        JsonUtils.putJsonModel(result, StringDecoder.decryptString(new byte[]{}, 164), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(result, StringDecoder.decryptString(new byte[]{}, 83), adGlobalConfigInfo.cycleAggregationInfo);
        // Only true is written, mirroring the false default on the read side.
        if (adGlobalConfigInfo.uaidEnable) {
            JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 70), adGlobalConfigInfo.uaidEnable);
        }
        JsonUtils.putJsonModel(result, StringDecoder.decryptString(new byte[]{}, 254), adGlobalConfigInfo.adVideoPreCacheConfig);
        return result;
    }
}
