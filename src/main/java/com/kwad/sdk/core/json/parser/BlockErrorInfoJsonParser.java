/*
 * Maps a BlockErrorInfo, two strings and two flags, to and from JSON. Parsing reads the strings
 * with optString and the flags with optBoolean, so absent keys become empty strings and false.
 * toJson writes only non-empty strings and true flags, which leaves default values out of the
 * output. The public methods only cast the model and pass it to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockErrorInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BlockErrorInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseErrorInfo((BlockErrorInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildErrorInfoJson((BlockErrorInfo) model, json);
    }

    private static void parseErrorInfo(BlockErrorInfo model, JSONObject jsonObject) {
        // With no source object the model keeps its previous values.
        if (jsonObject == null) {
            return;
        }
        model.errorType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 9));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(model.errorType)) {
            model.errorType = "";
        }
        model.errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, 126));
        if (JSONObject.NULL.toString().equals(model.errorMsg)) {
            model.errorMsg = "";
        }
        // optBoolean yields false for a missing key and also for a value it cannot read as a
        // boolean.
        model.hasError = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 214));
        model.isReported = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 124));
    }

    private static JSONObject buildErrorInfoJson(BlockErrorInfo model, JSONObject json) {
        // A supplied target object is filled in place and returned; a new one is made only when
        // none is given.
        if (json == null) {
            json = new JSONObject();
        }
        // The null check keeps a model whose strings were set in code, and never parsed, from
        // failing on equals.
        if (model.errorType != null && !model.errorType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 207), model.errorType);
        }
        if (model.errorMsg != null && !model.errorMsg.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 137), model.errorMsg);
        }
        // False flags are left out, so a reader of this output sees them only as missing keys.
        if (model.hasError) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99), model.hasError);
        }
        if (model.isReported) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 129), model.isReported);
        }
        return json;
    }
}
