/*
 * Reads and writes the single int visibility field of VisibilityInfo in the same pattern as the
 * other parsers: a null json is ignored on parse, and toJson omits the field when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VisibilityJsonParser implements JsonParser {
    private static void parseVisibility(VisibilityInfo visibilityInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric key, the same value toJson never writes.
        visibilityInfo.visibility = json.optInt(StringDecoder.decode(new byte[]{}, 102));
    }

    private static JSONObject buildVisibilityJson(VisibilityInfo visibilityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A visibility of 0 is never written, so an object built from it may stay empty.
        if (visibilityInfo.visibility != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 172), visibilityInfo.visibility);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel visibilityInfo, JSONObject json) {
        parseVisibility((VisibilityInfo) visibilityInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel visibilityInfo, JSONObject json) {
        return buildVisibilityJson((VisibilityInfo) visibilityInfo, json);
    }
}
