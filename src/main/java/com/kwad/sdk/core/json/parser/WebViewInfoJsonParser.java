/*
 * Maps four string fields of PreloadInfo to and from JSON: etag, last modified, cache control and
 * a fourth value. Every field follows one pattern. It is read with optString, with a JSON null
 * turned into "", and written only when non-empty. The public JsonParser overrides cast the model
 * and delegate to the private static methods.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.preload.model.PreloadInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewInfoJsonParser implements JsonParser {
    /**
     * A null input leaves the model untouched, including any values set earlier.
     */
    private static void readFromJson(PreloadInfo preloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        preloadInfo.etag = json.optString(StringDecoder.decryptString(new byte[]{},
            113));
        // optString returns "" for a missing key and "null" for a JSON null, and both end up as ""
        // here.
        if (JSONObject.NULL.toString().equals(preloadInfo.etag)) {
            preloadInfo.etag = "";
        }

        preloadInfo.lastModified = json.optString(StringDecoder.decryptString(new byte[]{},
            120));
        if (JSONObject.NULL.toString().equals(preloadInfo.lastModified)) {
            preloadInfo.lastModified = "";
        }

        preloadInfo.cacheControl = json.optString(StringDecoder.decryptString(new byte[]{},
            70));
        if (JSONObject.NULL.toString().equals(preloadInfo.cacheControl)) {
            preloadInfo.cacheControl = "";
        }

        // fourthValue gets the same null-to-empty handling as the three fields above.
        preloadInfo.fourthValue = json.optString(StringDecoder.decryptString(new byte[]{},
            191));
        if (JSONObject.NULL.toString().equals(preloadInfo.fourthValue)) {
            preloadInfo.fourthValue = "";
        }
    }

    private static JSONObject writeToJson(PreloadInfo preloadInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so a model with no data produces an empty JSONObject
        // or leaves a supplied one unchanged.
        if (preloadInfo.etag != null && !preloadInfo.etag.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 31), preloadInfo.etag);
        }
        if (preloadInfo.lastModified != null && !preloadInfo.lastModified.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            138),
                    preloadInfo.lastModified);
        }
        if (preloadInfo.cacheControl != null && !preloadInfo.cacheControl.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 86), preloadInfo.cacheControl);
        }
        if (preloadInfo.fourthValue != null && !preloadInfo.fourthValue.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 246), preloadInfo.fourthValue);
        }
        // Returns the instance that was filled, which is either the argument or the one created
        // above.
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((PreloadInfo) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((PreloadInfo) jsonModel, json);
    }
}
