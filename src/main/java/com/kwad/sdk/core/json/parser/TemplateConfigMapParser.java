/*
 * Converts an SdkConfigData.TemplateConfigMap holding two nested TemplateConfig models to and from
 * JSON. Each nested object is handled by TemplateConfig's own parseJson, and on output by
 * JsonUtils.putModel. Parsing a non-null object builds new TemplateConfig instances for both
 * slots, discarding any earlier ones. Serialisation passes both nested models on without checking
 * them first.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((SdkConfigData.TemplateConfigMap) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((SdkConfigData.TemplateConfigMap) adTemplate, jSONObject);
    }

    private static void parseJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject != null) {
            templateConfigMap.couponOpenConfig = new TemplateConfig();
            // The fresh TemplateConfig is assigned before its parseJson runs, so after parsing the
            // slot is not null even when optJSONObject returns null for a missing key.
            templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 227)));
            templateConfigMap.couponInfoConfig = new TemplateConfig();
            templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 45)));
        }
    }

    private static JSONObject toJson(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 76), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 191), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }
}
