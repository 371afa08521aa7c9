/*
 * Copies TachikomaInfo2's url, actionType, position and name between the model and a JSONObject
 * with decoded keys. On read, missing ints become 0, and missing or JSON-null strings become "".
 * On write, ints equal to 0 and strings that are null or empty are left out. A model read from an
 * object is therefore written back with only its non-default values.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TachikomaInfo2;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaInfo2) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaInfo2) model, json);
    }
    private static void readFields(TachikomaInfo2 tachikomaInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        tachikomaInfo.url = json.optString(StringDecryptKt.decryptString(new byte[]{}, 100));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(tachikomaInfo.url)) {
            tachikomaInfo.url = "";
        }
        // actionType and position are read between the two strings and follow the int rule: an
        // absent or non-numeric value gives 0.
        tachikomaInfo.actionType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 229));
        tachikomaInfo.position = json.optInt(StringDecoder.decryptString(new byte[]{}, 23));
        tachikomaInfo.name = json.optString(StringDecryptKt.decryptString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(tachikomaInfo.name)) {
            tachikomaInfo.name = "";
        }
    }
    private static JSONObject writeFields(TachikomaInfo2 tachikomaInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String url = tachikomaInfo.url;
        // The null test comes first so an unset url does not throw; "" is skipped because
        // readFields uses it to mark that there is no url.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 143), tachikomaInfo.url);
        }
        int actionType = tachikomaInfo.actionType;
        if (actionType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 2), actionType);
        }
        int position = tachikomaInfo.position;
        if (position != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 101), position);
        }
        String name = tachikomaInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 198), tachikomaInfo.name);
        }
        return json;
    }
}
