/*
 * Converts a DownloadProgress model to and from JSON: progress and speed as doubles, status as an
 * int, and totalBytes and soFarBytes as longs. The interface methods cast the generic model and
 * delegate to private static overloads. Parsing reads all five fields unconditionally; serializing
 * writes each one only when it is not equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadProgressJsonParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel __jsonModel, JSONObject jsonObject) {
        parseJson((DownloadProgress) __jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel __jsonModel, JSONObject __internalJson) {
        return toJson((DownloadProgress) __jsonModel, __internalJson);
    }

    private static void parseJson(DownloadProgress __jsonModel, JSONObject jsonObject) {
        // Without a source object, the model keeps its previous progress values.
        if (jsonObject == null) {
            return;
        }

        // optDouble returns NaN, not 0, when the key is missing or not numeric, so an absent
        // progress or speed reads back as NaN.
        __jsonModel.progress = jsonObject.optDouble(StringDecryptKt.decryptString(new byte[]{}, 176));

        __jsonModel.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 161));

        // Byte counts are read as longs, so sizes above Integer.MAX_VALUE, about 2.1 billion
        // bytes, are kept intact.
        __jsonModel.totalBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 117));

        __jsonModel.soFarBytes = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 112));

        __jsonModel.speed = jsonObject.optDouble(StringDecoder.decryptString(new byte[]{}, 197));
    }

    private static JSONObject toJson(DownloadProgress __jsonModel, JSONObject __internalJson) {
        if (__internalJson == null) {
            __internalJson = new JSONObject();
        }

        // NaN compares unequal to 0, so a NaN progress from a missing key passes this test and
        // goes to putValue; only an exact 0.0 is skipped.
        if (__jsonModel.progress != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 46), __jsonModel.progress);
        }
        if (__jsonModel.status != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 226), __jsonModel.status);
        }
        // Zero byte counts are omitted, so a download that has not started yet serializes without
        // totalBytes or soFarBytes.
        if (__jsonModel.totalBytes != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 89), __jsonModel.totalBytes);
        }
        if (__jsonModel.soFarBytes != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 153), __jsonModel.soFarBytes);
        }
        // The same zero test applies to speed, so a NaN speed is passed on while a speed of
        // exactly 0 is left out.
        if (__jsonModel.speed != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 10), __jsonModel.speed);
        }
        return __internalJson;
    }
}
