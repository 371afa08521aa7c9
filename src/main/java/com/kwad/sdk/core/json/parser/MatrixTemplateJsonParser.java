/*
 * Reads and writes a matrix template's string id and integer render type against a JSONObject. The
 * interface methods cast the JsonModel and delegate to two static helpers, which skip unset values
 * on output.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.BaseMatrixTemplate) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.BaseMatrixTemplate) obj, jsonObject);
    }

    /**
     * A null json is ignored. Otherwise both fields are replaced: a missing id becomes "" and a
     * missing or non-numeric render type becomes 0.
     */
    private static void parseFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json != null) {
            baseMatrixTemplate.templateId = json.optString(StringDecoder.decode(new byte[]{}, 76));
            // a JSON null read as a string comes back as "null"; store it as empty
            if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
                baseMatrixTemplate.templateId = "";
            }
            // optInt accepts numeric strings, so "2" parses to 2.
            baseMatrixTemplate.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 245));
        }
    }

    /**
     * The caller's JSONObject is reused when given, or a new one is created and returned.
     */
    private static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An id that is null or "" is omitted, and a renderType of 0 is omitted too.
        if (!(baseMatrixTemplate.templateId == null || baseMatrixTemplate.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 44), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 90), baseMatrixTemplate.renderType);
        }
        return json;
    }
}
