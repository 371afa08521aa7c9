/*
 * Converts a DownloadStatusHandler.DownloadProgress to and from a JSONObject behind the generic
 * JsonParser interface: fromJson and toJson cast the model and pass it to readFrom or writeTo.
 * Every key is produced at run time by a decode call instead of a literal. readFrom copies five
 * values into the model, and writeTo adds only the non-zero ones.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadProgressSerializer implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel, so this parser fits
        // DownloadProgress only.
        readFrom((DownloadStatusHandler.DownloadProgress) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((DownloadStatusHandler.DownloadProgress) model, json);
    }

    private static void readFrom(DownloadStatusHandler.DownloadProgress downloadProgress, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble falls back to NaN when the key is absent, so progress and speed come back as
        // NaN, while the int and long fields fall back to 0.
        downloadProgress.progress = json.optDouble(StringDecoder.decode(new byte[]{}, 57));
        downloadProgress.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 60));
        downloadProgress.totalBytes = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 207));
        downloadProgress.soFarBytes = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 150));
        downloadProgress.speed = json.optDouble(StringDecryptKt.decrypt(new byte[]{}, 231));
    }

    // Zero values are left out of the output
    private static JSONObject writeTo(DownloadStatusHandler.DownloadProgress downloadProgress, JSONObject json) {
        // The caller's object is filled and returned as is, so keys it already holds stay in place
        // when a field is zero.
        if (json == null) {
            json = new JSONObject();
        }
        if (downloadProgress.progress != 0.0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 26), downloadProgress.progress);
        }
        if (downloadProgress.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 153), downloadProgress.status);
        }
        if (downloadProgress.totalBytes != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), downloadProgress.totalBytes);
        }
        if (downloadProgress.soFarBytes != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 248), downloadProgress.soFarBytes);
        }
        if (downloadProgress.speed != 0.0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 182), downloadProgress.speed);
        }
        return json;
    }
}
