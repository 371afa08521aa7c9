/*
 * Converts the download status model nested in AppDownloadHandler to and from org.json objects for
 * the JsonParser interface. parseJson casts the model and fills its five numeric fields from the
 * JSON. toJson casts it and writes those fields into a caller-supplied or new JSONObject. Every
 * key string is produced at call time by StringDecryptKt.decryptString or StringDecoder.decode.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusConverter implements JsonParser {
    private static void parseFields(com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadStatus status, JSONObject jSONObject) {
        // A null source returns at once, so every field of the model keeps its current value
        // instead of being reset.
        if (jSONObject == null) {
            return;
        }
        // optInt and optLong return 0 for a missing or non-numeric key, so absent fields read back
        // as 0.
        status.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 217));
        status.progress = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 137));
        status.soFarBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 89));
        status.totalBytes = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 129));
        status.downloadType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 62));
    }

    private static JSONObject buildJson(com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadStatus status, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is left out, so a status with progress 0 produces no progress
        // key. A parser using optInt gets 0 back either way.
        if (status.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 165), status.status);
        }
        if (status.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 174), status.progress);
        }
        if (status.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 37), status.soFarBytes);
        }
        if (status.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), status.totalBytes);
        }
        if (status.downloadType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), status.downloadType);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a DownloadStatus, and toJson
        // below relies on the same cast.
        parseFields((com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadStatus) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadStatus) jsonModel, jSONObject);
    }
}
