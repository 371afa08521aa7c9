/*
 * Maps a ResourceInfo to and from JSON: an int status, three strings (contentEncoding, mimeType
 * and url) and a nested PreloadInfo kept in cacheInfo. Both JsonParser methods cast to
 * ResourceInfo and call private static helpers. Reading fills each field with an opt getter, turns
 * a JSON null into "" for the strings, and always builds a new PreloadInfo from the nested object.
 * Writing skips a zero status and empty strings, but always passes cacheInfo to putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.preload.model.PreloadInfo;
import com.kwad.sdk.core.webview.preload.model.ResourceInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewResponseJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((ResourceInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((ResourceInfo) model, jsonObject);
    }

    private static void readFields(ResourceInfo resourceInfo, JSONObject jsonObject) {
        // With null input no field changes, including cacheInfo.
        if (jsonObject != null) {
            resourceInfo.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 223));
            resourceInfo.contentEncoding = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 175));
            // optString turns a JSON null into the text "null"
            if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
                // The text comparison also empties a genuine string value "null".
                resourceInfo.contentEncoding = "";
            }
            resourceInfo.mimeType = jsonObject.optString(StringDecoder.decode(new byte[]{}, 179));
            if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
                resourceInfo.mimeType = "";
            }
            resourceInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 86));
            if (JSONObject.NULL.toString().equals(resourceInfo.url)) {
                resourceInfo.url = "";
            }
            // The new PreloadInfo replaces any earlier cacheInfo; if the nested key is missing or
            // is not an object, optJSONObject gives null and that null goes to parseJson.
            PreloadInfo preloadInfo = new PreloadInfo();
            resourceInfo.cacheInfo = preloadInfo;
            preloadInfo.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 46)));
        }
    }

    private static JSONObject writeFields(ResourceInfo resourceInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a new object, which is then returned; otherwise the
            // given object is filled in place.
            jsonObject = new JSONObject();
        }
        int status = resourceInfo.status;
        // A status of 0 is omitted, so reading the output back yields 0 through optInt's default.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), status);
        }
        String contentEncoding = resourceInfo.contentEncoding;
        if (contentEncoding != null && !contentEncoding.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 118), resourceInfo.contentEncoding);
        }
        String mimeType = resourceInfo.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 138), resourceInfo.mimeType);
        }
        String url = resourceInfo.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 91), resourceInfo.url);
        }
        // cacheInfo is handed over with no null check here, unlike the status and string fields
        // above.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 95), resourceInfo.cacheInfo);
        return jsonObject;
    }
}
