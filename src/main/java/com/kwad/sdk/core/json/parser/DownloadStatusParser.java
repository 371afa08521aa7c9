/*
 * Reads and writes the integer status and progress of a DownloadStatus model through org.json.
 * parseJson and toJson cast the model and delegate to private static helpers. Zero values are left
 * out when writing, since optInt reads a missing key back as 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.bridge.data.DownloadStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseStatus((DownloadStatus) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildStatusJson((DownloadStatus) jsonModel, jSONObject);
    }

    /**
     * A null object leaves the model untouched. Otherwise both fields are overwritten, and each
     * defaults to 0 when its key is missing or not numeric.
     */
    private static void parseStatus(DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        downloadStatus.status = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 100));
        downloadStatus.progress = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 238));
    }

    /**
     * Example: status 3 with progress 0 yields an object that holds only the status key, and
     * parsing it gives back status 3 and progress 0.
     */
    private static JSONObject buildStatusJson(DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 51), downloadStatus.progress);
        }
        return jSONObject;
    }
}
