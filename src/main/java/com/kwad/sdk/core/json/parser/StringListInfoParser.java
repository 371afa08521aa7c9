/*
 * Converts a StringListInfo model, three string lists plus an int mode, to and from JSON. Parsing
 * rebuilds each list from its JSON array, copying elements in order, and reads mode with optInt.
 * Building writes all three lists unconditionally and writes mode only when it is non-zero. Each
 * list is replaced with a new ArrayList on every parse, so absent arrays leave empty lists rather
 * than null.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.device.model.StringListInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringListInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseStringLists((StringListInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildStringListsJson((StringListInfo) model, jSONObject);
    }

    private static void parseStringLists(StringListInfo stringListInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        stringListInfo.primaryList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 93));
        // The first two loops use their own indices and leave this counter alone, so it is still 0
        // when the third loop starts with it.
        int i = 0;
        if (optJSONArray != null) {
            for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                // Each element is cast to String, so the array must hold only strings; a number,
                // an object or a JSON null element makes the cast throw ClassCastException.
                stringListInfo.primaryList.add((String) optJSONArray.opt(i2));
            }
        }
        // mode is read between the lists; a missing or non-numeric value yields 0.
        stringListInfo.mode = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 225));
        stringListInfo.secondaryList = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 252));
        if (optJSONArray2 != null) {
            for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                stringListInfo.secondaryList.add((String) optJSONArray2.opt(i3));
            }
        }
        stringListInfo.extraList = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 223));
        if (optJSONArray3 != null) {
            // This is the same copy as the two loops above, written as a while loop over the
            // shared counter.
            while (i < optJSONArray3.length()) {
                stringListInfo.extraList.add((String) optJSONArray3.opt(i));
                i++;
            }
        }
    }

    private static JSONObject buildStringListsJson(StringListInfo stringListInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Lists are written without a null or empty check, unlike mode.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 230), stringListInfo.primaryList);
        if (stringListInfo.mode != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 21), stringListInfo.mode);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), stringListInfo.secondaryList);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 190), stringListInfo.extraList);
        return jSONObject;
    }
}
