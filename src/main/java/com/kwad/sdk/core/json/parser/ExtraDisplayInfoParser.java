/*
 * Handles the list of ExposeTagInfo entries inside an ExtraDisplayInfo. Parsing builds one entry
 * per array element by calling each entry's own parseJson, and writing hands the whole list to
 * JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo.ExtraDisplayInfo}, including its list of expose tags.
 */
public final class ExtraDisplayInfoParser
        implements JsonParser {
    private static void parseFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before reading, so a missing or non-array key leaves an empty list
        // rather than old entries.
        extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 241));
        if (optJSONArray != null) {
            // An entry is added for every index, even when an element is not an object and
            // optJSONObject gives null, so the list length matches the array length. For example,
            // [{},5] gives two entries.
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                exposeTagInfo.parseJson(optJSONArray.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject buildJson(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other parsers, no null or empty check guards this write.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 36), extraDisplayInfo.exposeTagInfoList);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((AdStyleInfo.ExtraDisplayInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((AdStyleInfo.ExtraDisplayInfo) model, jsonObject);
    }
}
