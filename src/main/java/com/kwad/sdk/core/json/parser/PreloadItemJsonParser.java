/*
 * Copies a SplashPreloadManager.PreLoadItem's two long times, string id and int material type to
 * and from a JSONObject. readFromJson uses the org.json defaults for missing keys, 0 or the empty
 * string. writeToJson writes only the fields that differ from those defaults, so an absent value
 * and a default value look the same. The public overrides cast the JsonModel and forward.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PreloadItemJsonParser implements JsonParser {

    private static void readFromJson(SplashPreloadManager.PreLoadItem preloadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        preloadItem.cacheTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        preloadItem.expiredTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 104));
        preloadItem.preloadId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 139));
        // optString turns a JSON null into the text "null"; this maps it back to "", so a stored
        // string that is literally "null" also becomes "".
        if (JSONObject.NULL.toString().equals(preloadItem.preloadId)) {
            preloadItem.preloadId = "";
        }
        preloadItem.materialType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 79));
    }

    private static JSONObject writeToJson(SplashPreloadManager.PreLoadItem preloadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long j = preloadItem.cacheTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 249), j);
        }
        long j2 = preloadItem.expiredTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 106), j2);
        }
        String str = preloadItem.preloadId;
        // Both null and "" count as unset and are left out; for example, an id of "" produces no
        // entry.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 220), preloadItem.preloadId);
        }
        int i = preloadItem.materialType;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 27), i);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A wrong model type throws ClassCastException.
        readFromJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }
}
