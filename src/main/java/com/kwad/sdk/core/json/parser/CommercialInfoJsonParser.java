/*
 * Maps a CommercialInfo model to and from a JSON object through four string fields: title,
 * description, url and packageName. parseJson and toJson cast the generic JsonModel to
 * CommercialInfo and hand off to private static helpers, so any other model type fails with a
 * ClassCastException. Reading sets each field with optString, so a missing key yields an empty
 * string, and a JSON null is turned into "" as well. Writing emits only non-empty strings, so
 * after a round trip an empty field and a missing key look the same.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((CommercialInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((CommercialInfo) model, jsonObject);
    }

    private static void readFields(CommercialInfo commercialInfo, JSONObject jsonObject) {
        // A null object leaves all four fields exactly as they were rather than clearing them.
        if (jsonObject != null) {
            commercialInfo.title = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 69));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(commercialInfo.title)) {
                // The check compares text, not JSON type, so a real string value "null" is also
                // emptied here.
                commercialInfo.title = "";
            }
            commercialInfo.description = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 193));
            if (JSONObject.NULL.toString().equals(commercialInfo.description)) {
                commercialInfo.description = "";
            }
            commercialInfo.url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 230));
            if (JSONObject.NULL.toString().equals(commercialInfo.url)) {
                commercialInfo.url = "";
            }
            commercialInfo.packageName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 217));
            if (JSONObject.NULL.toString().equals(commercialInfo.packageName)) {
                commercialInfo.packageName = "";
            }
        }
    }

    private static JSONObject writeFields(CommercialInfo commercialInfo, JSONObject jsonObject) {
        // A null target gets a fresh object, so callers may pass null and use the return value;
        // otherwise the caller's object is filled in place and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = commercialInfo.title;
        // Null and empty strings are skipped, so such a field is absent from the output instead of
        // being written as an empty value.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), commercialInfo.title);
        }
        String description = commercialInfo.description;
        if (description != null && !description.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 205), commercialInfo.description);
        }
        String url = commercialInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 82), commercialInfo.url);
        }
        String packageName = commercialInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), commercialInfo.packageName);
        }
        return jsonObject;
    }
}
