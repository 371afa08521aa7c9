/*
 * Converts SmallAppInfo between its fields and a JSONObject: one int status plus six text fields.
 * The public JsonParser methods cast the generic model and hand it to private static helpers.
 * Reading turns both absent text and JSON null into an empty string. Writing omits a zero status
 * and any null or empty string, so a defaulted instance written without a target produces an empty
 * JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.smallApp.SmallAppInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SmallAppInfoJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((SmallAppInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((SmallAppInfo) jsonModel, json);
    }

    /**
     * Returns early on null input, leaving all seven fields untouched; otherwise every field is
     * overwritten, with defaults for keys that are not present.
     */
    private static void readFromJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number.
        smallAppInfo.status = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 7));
        // A JSON null is read back as the text "null"; store it as an empty string
        smallAppInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 89));
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.title = json.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(smallAppInfo.title)) {
            smallAppInfo.title = "";
        }
        smallAppInfo.desc = json.optString(StringDecryptKt.decryptString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(smallAppInfo.desc)) {
            smallAppInfo.desc = "";
        }
        smallAppInfo.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(smallAppInfo.iconUrl)) {
            smallAppInfo.iconUrl = "";
        }
        smallAppInfo.appId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(smallAppInfo.appId)) {
            smallAppInfo.appId = "";
        }
        smallAppInfo.packageName = json.optString(StringDecoder.decode(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(smallAppInfo.packageName)) {
            smallAppInfo.packageName = "";
        }
    }

    /**
     * Builds a new JSONObject when given null, else adds to and returns the caller's object; keys
     * already in it that this method does not write stay as they were.
     */
    private static JSONObject writeToJson(SmallAppInfo smallAppInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (smallAppInfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 103), smallAppInfo.status);
        }
        // Null and empty are treated alike, so a field that readFromJson set to empty, for example
        // from a JSON null, is left out of the output.
        if (smallAppInfo.url != null && !smallAppInfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 59), smallAppInfo.url);
        }
        if (smallAppInfo.title != null && !smallAppInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 209), smallAppInfo.title);
        }
        if (smallAppInfo.desc != null && !smallAppInfo.desc.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), smallAppInfo.desc);
        }
        if (smallAppInfo.iconUrl != null && !smallAppInfo.iconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), smallAppInfo.iconUrl);
        }
        if (smallAppInfo.appId != null && !smallAppInfo.appId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 230), smallAppInfo.appId);
        }
        if (smallAppInfo.packageName != null && !smallAppInfo.packageName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 50), smallAppInfo.packageName);
        }
        return json;
    }
}
