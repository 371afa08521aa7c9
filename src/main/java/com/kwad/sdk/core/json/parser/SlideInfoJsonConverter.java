/*
 * Maps the angle list of AdMatrixInfo.SlideInfo to and from a JSON array, with the public
 * JsonParser methods casting the generic model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.SlideInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.SlideInfo) jsonModel, json);
    }

    private static void readFromJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new list replaces the old one before reading, so a missing or non-array value yields
        // an empty list rather than stale or null contents.
        slideInfo.angle = new ArrayList<>();
        JSONArray angleArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 16));
        if (angleArray != null) {
            for (int i = 0; i < angleArray.length(); i++) {
                slideInfo.angle.add((Integer) angleArray.opt(i));
            }
        }
    }

    private static JSONObject writeToJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the scalar converters, the list is passed to putValue with no null or empty
        // check, whether or not it holds any angles.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 93), slideInfo.angle);
        return json;
    }
}
