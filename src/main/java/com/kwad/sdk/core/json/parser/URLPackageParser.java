/*
 * Converts a URLPackage's page number and identity string to and from a JSONObject, through
 * JsonParser overrides that cast the model and call private static helpers. Parsing from null does
 * nothing. Otherwise page becomes 0 and identity becomes "" when their keys are absent.
 * Serialising adds only a non-zero page and a non-empty identity.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class URLPackageParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((URLPackage) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((URLPackage) adTemplate, jSONObject);
    }

    private static void parseJson(URLPackage uRLPackage, JSONObject jSONObject) {
        if (jSONObject != null) {
            uRLPackage.page = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 173));
            uRLPackage.identity = jSONObject.optString(StringDecoder.decode(new byte[]{}, 98));
            // optString yields "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(uRLPackage.identity)) {
                uRLPackage.identity = "";
            }
        }
    }

    private static JSONObject toJson(URLPackage uRLPackage, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: with page 0 and identity null, the method returns the input object unchanged,
        // or a new empty JSONObject when it was given null.
        if (uRLPackage.page != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 216), uRLPackage.page);
        }
        if (uRLPackage.identity != null && !uRLPackage.identity.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 158), uRLPackage.identity);
        }
        return jSONObject;
    }
}
