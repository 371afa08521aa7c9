/*
 * Converts an AnrReason model to and from a JSONObject through three string fields: mTag,
 * mShortMsg and mLongMsg. The interface methods cast the generic model and delegate to private
 * static overloads, so only AnrReason instances are accepted. Parsing maps JSON nulls to empty
 * strings, and serializing omits empty strings, so an empty field never appears in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AnrReasonJsonParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel __jsonModel, JSONObject jsonObject) {
        parseJson((AnrReason) __jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel __jsonModel, JSONObject __internalJson) {
        return toJson((AnrReason) __jsonModel, __internalJson);
    }

    private static void parseJson(AnrReason __jsonModel, JSONObject jsonObject) {
        // With no source object, parsing is a no-op and the model keeps whatever it held before.
        if (jsonObject == null) {
            return;
        }

        __jsonModel.mTag = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 23));
        // optString returns the text "null" for a JSONObject.NULL value; this comparison turns
        // that, and a literal "null" string, into an empty string. A missing key already gives an
        // empty string.
        if (JSONObject.NULL.toString().equals(__jsonModel.mTag)) {
            __jsonModel.mTag = "";
        }

        __jsonModel.mShortMsg = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(__jsonModel.mShortMsg)) {
            __jsonModel.mShortMsg = "";
        }

        __jsonModel.mLongMsg = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(__jsonModel.mLongMsg)) {
            __jsonModel.mLongMsg = "";
        }
    }

    private static JSONObject toJson(AnrReason __jsonModel, JSONObject __internalJson) {
        // A caller may pass an existing object to merge into; otherwise a new one is created and
        // returned.
        if (__internalJson == null) {
            __internalJson = new JSONObject();
        }
        // Null and empty strings are both treated as absent and left out, so an empty string never
        // appears as a value in the returned object.
        if (__jsonModel.mTag != null
                && !__jsonModel.mTag.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 216), __jsonModel.mTag);
        }
        if (__jsonModel.mShortMsg != null
                && !__jsonModel.mShortMsg.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 210), __jsonModel.mShortMsg);
        }
        if (__jsonModel.mLongMsg != null
                && !__jsonModel.mLongMsg.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 237), __jsonModel.mLongMsg);
        }
        return __internalJson;
    }
}
