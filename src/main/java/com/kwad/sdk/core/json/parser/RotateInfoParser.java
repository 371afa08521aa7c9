/*
 * Reads a rotation interaction model from a JSONObject and writes it back. The model holds two
 * text fields, a nested DownloadTexts, three RotateDegreeInfo fields x, y and z, and an enable
 * flag. parseJson and toJson cast the model and pass it to a static reader and writer. The reader
 * builds fresh nested models and hands each one its sub-object, and the writer passes them to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseRotateInfo((AdMatrixInfo.RotateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildRotateInfoJson((AdMatrixInfo.RotateInfo) model, json);
    }

    private static void parseRotateInfo(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        // A null json leaves every field, nested ones included, as it was.
        if (json != null) {
            rotateInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 30));
            // A result equal to the text of JSONObject.NULL becomes an empty string, and the same
            // holds for the subtitle below.
            if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
                rotateInfo.title = "";
            }
            rotateInfo.subTitle = json.optString(StringDecryptKt.decryptString(new byte[]{}, 76));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = "";
            }
            // Each parse replaces all four nested models with new instances, even when their keys
            // are absent, in which case optJSONObject passes null to their parseJson.
            rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
            rotateInfo.downloadTexts.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 122)));
            rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.x.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 119)));
            rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 197)));
            rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 189)));
            // optBoolean yields false for a missing key or a value it cannot read as a boolean.
            rotateInfo.enable = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 221));
        }
    }

    private static JSONObject buildRotateInfoJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null titles are not written, and optString reads an absent key back as an empty
        // string.
        if (!(rotateInfo.title == null || rotateInfo.title.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), rotateInfo.title);
        }
        if (!(rotateInfo.subTitle == null || rotateInfo.subTitle.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), rotateInfo.subTitle);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 64), rotateInfo.downloadTexts);
        JsonUtils.putModel(json, StringDecryptKt.decryptString(new byte[]{}, 201), rotateInfo.x);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 11), rotateInfo.y);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 137), rotateInfo.z);
        // Only a true flag is written; false is left out, and optBoolean reads the absent key back
        // as false.
        if (rotateInfo.enable) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), rotateInfo.enable);
        }
        return json;
    }
}
