/*
 * Moves the show time, delay time and data string of an AdMatrixInfo.TemplateData between the
 * model and a JSONObject. The JsonParser overrides cast to TemplateData and pass the work to
 * private static helpers. Reading leaves the model untouched for null input and otherwise sets all
 * three fields: absent numbers become 0, and absent or null text becomes "". Writing creates an
 * object when none is passed and skips zero times and empty text, so default values and missing
 * keys look the same after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((AdMatrixInfo.TemplateData) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.TemplateData) adTemplate, jSONObject);
    }

    private static void parseJson(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject != null) {
            templateData.templateShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 132));
            templateData.templateDelayTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 89));
            templateData.data = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 98));
            // optString yields "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(templateData.data)) {
                templateData.data = "";
            }
        }
    }

    private static JSONObject toJson(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 198), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 172), templateData.templateDelayTime);
        }
        // A data string that is null or "" produces no key, which matches what parsing yields when
        // the key is absent.
        if (templateData.data != null && !templateData.data.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), templateData.data);
        }
        return jSONObject;
    }
}
