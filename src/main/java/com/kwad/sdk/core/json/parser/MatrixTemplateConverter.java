/*
 * Converts an AdMatrixInfo.MatrixTemplate to and from a JSONObject. Its fields are a template URL,
 * a version string, a numeric version code and an MD5 text. parseJson reads them with org.json opt
 * getters, which fall back to the empty string or 0. toJson writes only fields holding non-default
 * values. Both entry points cast the generic model, so another JsonModel type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateConverter implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readMatrixTemplate((AdMatrixInfo.MatrixTemplate) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeMatrixTemplate((AdMatrixInfo.MatrixTemplate) model, jSONObject);
    }

    private static void readMatrixTemplate(
            AdMatrixInfo.MatrixTemplate template, JSONObject jSONObject) {
        // A null object returns without changing any field.
        if (jSONObject == null) {
            return;
        }
        // A JSON null read through optString arrives as the text "null". It becomes the empty
        // string here, and the same happens for the version and MD5 strings below.
        template.templateUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(template.templateUrl)) {
            template.templateUrl = "";
        }
        template.templateVersion = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(template.templateVersion)) {
            template.templateVersion = "";
        }
        // The version code is read as a long, separate from the version string. An absent or
        // non-numeric value gives 0.
        template.templateVersionCode = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 56));
        template.templateMd5 = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(template.templateMd5)) {
            template.templateMd5 = "";
        }
    }

    private static JSONObject writeMatrixTemplate(
            AdMatrixInfo.MatrixTemplate template, JSONObject jSONObject) {
        // The caller's object is extended and returned if given, otherwise a new one.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both left out, so each reads back as "".
        if (template.templateUrl != null
                && !template.templateUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 0), template.templateUrl);
        }
        if (template.templateVersion != null
                && !template.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 127), template.templateVersion);
        }
        // A version code of 0 is omitted. For example, {templateVersionCode: 0} and a model with
        // an unset code produce the same output.
        if (template.templateVersionCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 93), template.templateVersionCode);
        }
        if (template.templateMd5 != null
                && !template.templateMd5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 13), template.templateMd5);
        }
        // The object is returned even when empty, which happens if every field holds its default.
        return jSONObject;
    }
}
