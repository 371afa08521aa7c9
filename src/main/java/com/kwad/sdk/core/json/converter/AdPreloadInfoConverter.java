/*
 * Maps ad preload settings to and from JSON behind cast-only interface methods. Parsing reads an
 * id, a type, tip text with a decoded fallback and a validity period. Writing skips a null or
 * empty id and a zero type but always writes the tips and the period.
 */
package com.kwad.sdk.core.json.converter;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonBean;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdInfo.AdPreloadInfo} as JSON.
 */
public final class AdPreloadInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonBean bean, JSONObject object) {
        parseJson((AdInfo.AdPreloadInfo) bean, object);
    }

    @Override
    public final JSONObject toJson(JsonBean bean, JSONObject object) {
        return toJson((AdInfo.AdPreloadInfo) bean, object);
    }

    private static void parseJson(AdInfo.AdPreloadInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        info.preloadId = object.optString(StringDecoder.decode(new byte[]{}, 62));
        // optString renders a JSON null as the text null, which is turned into an empty string
        // here; a plain string value "null" is emptied the same way.
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.preloadType = object.optInt(StringDecoder.decode(new byte[]{}, 129));
        // The fallback string is used only when the key is missing; new String copies the decoded
        // text.
        info.preloadTips = object.optString(StringDecoder.decode(new byte[]{}, 96),
                new String(StringDecoder.decode(new byte[]{}, 189)));
        // A missing or non-numeric validity period reads as 0.
        info.validityPeriod = object.optInt(StringDecoder.decode(new byte[]{}, 19));
    }

    private static JSONObject toJson(AdInfo.AdPreloadInfo info, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        String preloadId = info.preloadId;
        // Null and empty ids are left out, so an id that was missing or JSON null on input is not
        // written back as an empty string.
        if (preloadId != null && !preloadId.equals("")) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{}, 90),
                    info.preloadId);
        }
        if (info.preloadType != 0) {
            JsonUtils.putValue(object,
                    StringDecoder.decode(new byte[]{},
                    240), info.preloadType);
        }
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 191), info.preloadTips);
        JsonUtils.putValue(object,
                StringDecoder.decode(new byte[]{}, 110), info.validityPeriod);
        return object;
    }
}
