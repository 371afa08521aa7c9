/*
 * Converts a CallbackStatus model to and from a JSONObject by reading and writing two integer
 * fields, id and status. The public JsonParser methods cast the generic JsonModel and hand off to
 * private static overloads, so any other model type fails with ClassCastException. Each JSON key
 * is the string returned by a decryptString call.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.CallbackStatusHandler.CallbackStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ActionResultJsonParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel __jsonModel, JSONObject jsonObject) {
        parseJson((CallbackStatus) __jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel __jsonModel, JSONObject __internalJson) {
        return toJson((CallbackStatus) __jsonModel, __internalJson);
    }

    private static void parseJson(CallbackStatus __jsonModel, JSONObject jsonObject) {
        // A null object leaves the model's current values untouched instead of resetting them.
        if (jsonObject == null) {
            return;
        }

        // optInt yields 0 when the key is missing or not numeric, so an absent id reads back as 0.
        __jsonModel.id = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 236));

        __jsonModel.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 111));
    }

    private static JSONObject toJson(CallbackStatus __jsonModel, JSONObject __internalJson) {
        if (__internalJson == null) {
            __internalJson = new JSONObject();
        }

        // Zero counts as unset and is skipped, so a model with id 0 and status 0 adds nothing to
        // the object that is returned.
        if (__jsonModel.id != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 246), __jsonModel.id);
        }

        if (__jsonModel.status != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 14), __jsonModel.status);
        }
        return __internalJson;
    }
}
