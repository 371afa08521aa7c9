/*
 * Reads a reward web view monitoring record from a JSONObject and writes it back. The record holds
 * an event, status, URL, source, scene id, page type, duration and time type. parseJson and toJson
 * cast the model and pass it to a static reader and writer. The reader fills every field from the
 * opt getters, and the writer emits only the fields that are non-empty or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardWebViewInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // Passing a model of any other class fails with ClassCastException.
        parseWebViewInfo((RewardWebViewInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildWebViewInfoJson((RewardWebViewInfo) model, json);
    }

    private static void parseWebViewInfo(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // When json is null the record keeps its values; otherwise each of the eight fields is
        // replaced, and absent keys give empty strings, 0 or 0L.
        if (json != null) {
            rewardWebViewInfo.event = json.optString(StringDecryptKt.decryptString(new byte[]{}, 242));
            // Every string field repeats this check, so a result equal to the text of
            // JSONObject.NULL is stored as an empty string and not as a real value.
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
                rewardWebViewInfo.event = "";
            }
            rewardWebViewInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 249));
            rewardWebViewInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 233));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
                rewardWebViewInfo.url = "";
            }
            rewardWebViewInfo.source = json.optString(StringDecoder.decode(new byte[]{}, 100));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
                rewardWebViewInfo.source = "";
            }
            rewardWebViewInfo.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 30));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
                rewardWebViewInfo.sceneId = "";
            }
            rewardWebViewInfo.pageType = json.optString(StringDecryptKt.decryptString(new byte[]{}, 103));
            if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
                rewardWebViewInfo.pageType = "";
            }
            // optLong reads the duration as a long, so values beyond the int range are kept whole,
            // and it yields 0 for a missing key.
            rewardWebViewInfo.durationMs = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 250));
            rewardWebViewInfo.timeType = json.optInt(StringDecoder.decode(new byte[]{}, 36));
        }
    }

    private static JSONObject buildWebViewInfoJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
        // Fields go into the given object and that instance is returned, or into a new one when
        // json is null.
        if (json == null) {
            json = new JSONObject();
        }
        // Every field below is conditional, so a record with all strings empty and all numbers 0
        // adds nothing to the object.
        if (!(rewardWebViewInfo.event == null || rewardWebViewInfo.event.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 107), rewardWebViewInfo.event);
        }
        if (rewardWebViewInfo.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 72), rewardWebViewInfo.status);
        }
        if (!(rewardWebViewInfo.url == null || rewardWebViewInfo.url.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 53), rewardWebViewInfo.url);
        }
        if (!(rewardWebViewInfo.source == null || rewardWebViewInfo.source.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), rewardWebViewInfo.source);
        }
        if (!(rewardWebViewInfo.sceneId == null || rewardWebViewInfo.sceneId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 86), rewardWebViewInfo.sceneId);
        }
        if (!(rewardWebViewInfo.pageType == null || rewardWebViewInfo.pageType.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 177), rewardWebViewInfo.pageType);
        }
        // A duration of 0 is omitted, and a reader using optLong turns the absent key back into 0.
        if (rewardWebViewInfo.durationMs != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 108), rewardWebViewInfo.durationMs);
        }
        if (rewardWebViewInfo.timeType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 213), rewardWebViewInfo.timeType);
        }
        return json;
    }
}
