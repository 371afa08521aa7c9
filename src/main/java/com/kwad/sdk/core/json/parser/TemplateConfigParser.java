/*
 * Converts a TemplateConfig, three h5-prefixed strings for a URL, a version and a checksum, to and
 * from JSON. Parsing reads each string with optString and maps the text "null" to an empty string.
 * Building writes each string only when it is non-null and non-empty, into the caller's object or
 * into a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTemplateConfig((TemplateConfig) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildTemplateConfigJson((TemplateConfig) model, jSONObject);
    }

    private static void parseTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
        // A null source leaves all three strings as they were.
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 42));
        // For example, a value of JSON null gives "null" from optString, and that becomes "".
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        // The checksum is handled as plain text; nothing here checks its format or compares it
        // with anything.
        templateConfig.h5Checksum = jSONObject.optString(StringDecoder.decode(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    private static JSONObject buildTemplateConfigJson(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = templateConfig.h5Url;
        // Empty strings are skipped, so a field parsed from a missing key writes nothing back.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 101), templateConfig.h5Url);
        }
        String str2 = templateConfig.h5Version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 105), templateConfig.h5Version);
        }
        String str3 = templateConfig.h5Checksum;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 152), templateConfig.h5Checksum);
        }
        // When an object was passed in, that same object is returned with the entries added to it
        // in place.
        return jSONObject;
    }
}
