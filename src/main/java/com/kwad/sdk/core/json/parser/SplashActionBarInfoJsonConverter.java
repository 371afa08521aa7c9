/*
 * Converts AdMatrixInfo.SplashActionBarInfo between a title string and a nested DownloadTexts
 * object. The JsonParser methods cast the model and delegate to private static helpers. On read
 * the nested object is handled by its own parseJson, and on write by JsonUtils.putJsonModel, so
 * its fields are not handled in this class.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashActionBarInfoJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }

    private static void readFromJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null is read back as the text "null"; store it as an empty string
        splashActionBarInfo.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 233));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts is created on every read, replacing the earlier one, and is given
        // optJSONObject's result, which is null when the key is missing or not an object.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 14)));
    }

    private static JSONObject writeToJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), splashActionBarInfo.title);
        }
        // The nested model is passed on without the empty check used for title; how a null model
        // is written is left to putJsonModel.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, StringDecryptKt.decryptString(new byte[]{}, 29), splashActionBarInfo.downloadTexts);
        return json;
    }
}
