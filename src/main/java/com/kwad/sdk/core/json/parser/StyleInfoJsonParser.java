/*
 * Reads and writes the title string of AdMatrixInfo.StyleInfo. The interface methods cast
 * JsonModel and call parse and toJson. Parsing stores "" for an absent title or the text "null".
 * Writing emits the title only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleInfoJsonParser implements JsonParser {
    private static void parse(AdMatrixInfo.StyleInfo styleInfo, JSONObject jsonObject) {
        // Null input leaves title untouched. Any other object overwrites it.
        if (jsonObject == null) {
            return;
        }
        // A title that is missing or reads "null" becomes "", so title is non-null after parsing.
        styleInfo.title = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(styleInfo.title)) {
            styleInfo.title = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.StyleInfo styleInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = styleInfo.title;
        // Both null and empty titles are skipped, so writing "" and parsing the output yields ""
        // through optString's fallback.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 49), styleInfo.title);
        }
        return jsonObject;
    }

    @Override
    public final void parseFields(JsonModel model, JSONObject jsonObject) {
        parse((AdMatrixInfo.StyleInfo) model, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.StyleInfo) model, jsonObject);
    }
}
