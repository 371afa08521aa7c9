/*
 * Reads and writes the blocked keyword list of a FilteredReporter.FilterConfig as a JSON array.
 * Parsing a non-null object replaces the list with a fresh ArrayList even when the array key is
 * absent, so the result is an empty list rather than null. Serialising hands the list to
 * JsonUtils.putValue without any null or empty check.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.filter.FilteredReporter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommercialTagsParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel adTemplate, JSONObject jSONObject) {
        parseJson((FilteredReporter.FilterConfig) adTemplate, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel adTemplate, JSONObject jSONObject) {
        return toJson((FilteredReporter.FilterConfig) adTemplate, jSONObject);
    }

    private static void parseJson(FilteredReporter.FilterConfig filterConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            filterConfig.blockedKeywords = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 73));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Elements are cast to String one by one in array order, so the array is
                    // expected to hold only strings.
                    filterConfig.blockedKeywords.add((String) optJSONArray.opt(i));
                }
            }
        }
    }

    private static JSONObject toJson(FilteredReporter.FilterConfig filterConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 42), filterConfig.blockedKeywords);
        return jSONObject;
    }
}
