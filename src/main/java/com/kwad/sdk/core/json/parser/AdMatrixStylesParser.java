/*
 * Converts an AdMatrixInfo.Styles model, which holds a list of matrix templates, to and from JSON.
 * Parsing builds one MatrixTemplate per element of a JSON array and lets each template parse its
 * own object. Writing puts the whole template list under one key without any filtering.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixStylesParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseStyles((AdMatrixInfo.Styles) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildStylesJson((AdMatrixInfo.Styles) model, jSONObject);
    }

    private static void parseStyles(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before reading, so a missing array leaves an empty list rather than
        // null or entries from an earlier parse.
        styles.templateList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 2));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                // optJSONObject returns null for an element that is not an object; the template is
                // still created and added, so list positions stay aligned with the array.
                matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                styles.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject buildStylesJson(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Written unconditionally, even when the list is empty.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 237), styles.templateList);
        return jSONObject2;
    }
}
