/*
 * Converts an AdSceneInfo, a scene id plus a list of ApkDownloadInfo entries, to and from JSON.
 * fromJson hands each list element to ApkDownloadInfo.parseJson, so the nested parsing rules live
 * with that model. toJson writes the scene id only when it is non-empty, and writes the list as it
 * stands.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneInfoJsonParser implements JsonParser {
    private static void fromJson(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSceneInfo.sceneId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 197));
        // optString may hand back the literal "null" for JSON null values
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced before the array is read, so earlier entries are dropped and a
        // missing or non-array key leaves an empty list rather than null.
        adSceneInfo.apkInfoList = new ArrayList();
        JSONArray infoArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 241));
        if (infoArray != null) {
            // One ApkDownloadInfo is created per array index, so a three-element array yields
            // three entries in the same order. optJSONObject returns null for elements that are
            // not objects, and that null is passed on to parseJson unchanged.
            for (int i = 0; i < infoArray.length(); i++) {
                ApkDownloadInfo apkDownloadInfo = new ApkDownloadInfo();
                apkDownloadInfo.parseJson(infoArray.optJSONObject(i));
                adSceneInfo.apkInfoList.add(apkDownloadInfo);
            }
        }
    }

    private static JSONObject toJson(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String sceneId = adSceneInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), adSceneInfo.sceneId);
        }
        // Unlike sceneId, the list is passed to putValue with no null or empty check.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 130), adSceneInfo.apkInfoList);
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((AdSceneInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((AdSceneInfo) model, json);
    }
}
