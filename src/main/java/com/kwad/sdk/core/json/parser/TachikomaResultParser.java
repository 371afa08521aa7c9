/*
 * Moves a TkResult's status text, error code, error reason and type between the model and a
 * JSONObject. Each override casts the JsonModel and calls a static helper. Reading turns JSON-null
 * strings into empty strings. Writing omits zero numbers and null or empty strings, so an omitted
 * entry reads back as its default. A null JSONObject makes reading do nothing and makes writing
 * build and return a fresh object.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.TkResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaResultParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject object) {
        readFromJson((TkResult) model, object);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject object) {
        return writeToJson((TkResult) model, object);
    }

    private static void readFromJson(TkResult tkResult, JSONObject object) {
        if (object == null) {
            return;
        }
        tkResult.status = object.optString(StringDecoder.decode(new byte[]{}, 125));
        // optString renders a JSON null as the text "null", so that text is replaced with an empty
        // string; a status that really is the string "null" is emptied too.
        if (JSONObject.NULL.toString().equals(tkResult.status)) {
            tkResult.status = "";
        }
        // A missing or non-numeric error code reads as 0, which writing later treats as absent.
        tkResult.errorCode = object.optInt(StringDecoder.decode(new byte[]{}, 73));
        tkResult.errorReason = object.optString(StringDecoder.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(tkResult.errorReason)) {
            tkResult.errorReason = "";
        }
        tkResult.type = object.optInt(StringDecoder.decode(new byte[]{}, 169));
    }

    private static JSONObject writeToJson(TkResult tkResult, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String status = tkResult.status;
        // Both null and empty status are skipped, so a TkResult with status "" and errorCode 5
        // writes only the error code entry.
        if (status != null && !status.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 197), tkResult.status);
        }
        if (tkResult.errorCode != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 213), tkResult.errorCode);
        }
        String errorReason = tkResult.errorReason;
        if (errorReason != null && !errorReason.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 77), tkResult.errorReason);
        }
        if (tkResult.type != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 237), tkResult.type);
        }
        return object;
    }
}
