/*
 * Maps an InterstitialReportInfo to and from a JSONObject through JsonParser: fromJson and toJson
 * cast the model and pass it to readFrom or writeTo. Numeric fields are read with optInt, optLong
 * or optDouble, and the two strings with optString plus a JSON-null check. writeTo emits a field
 * only when it is non-zero or a non-empty string, each under a key decoded at run time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoSerializer implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        // Any JsonModel that is not an InterstitialReportInfo makes this cast throw
        // ClassCastException.
        readFrom((InterstitialReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((InterstitialReportInfo) model, json);
    }

    private static void readFrom(InterstitialReportInfo info, JSONObject json) {
        // With no source object the model keeps every value it already had, so a reused instance
        // is not reset.
        if (json == null) {
            return;
        }
        // Absent int and long keys read as 0, matching what writeTo skips: a status of 0 is not
        // written, optInt then returns 0, and the field is 0 again after a round trip.
        info.status = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 16));
        info.type = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 241));
        info.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 212));
        info.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 3));
        info.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 175));
        info.expectedRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 222));
        info.materialType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 113));
        info.downloadDuration = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 155));
        info.downloadType = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 120));
        info.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 224));
        info.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 73));
        // videoUrl reads as empty text when the key is missing, since that is optString's default.
        info.videoUrl = json.optString(StringDecryptKt.decrypt(new byte[]{}, 247));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(info.videoUrl)) {
            info.videoUrl = "";
        }
        info.videoDuration = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 72));
        info.playStartedDuration = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 205));
        info.abParams = json.optString(StringDecryptKt.decrypt(new byte[]{}, 76));
        // Same JSON-null handling as videoUrl, so after reading, abParams is never null and never
        // the text null.
        if (JSONObject.NULL.toString().equals(info.abParams)) {
            info.abParams = "";
        }
        // The four click and callback fields from here on are longs, read with optLong so a
        // missing key yields 0L.
        info.actionType = json.optLong(StringDecoder.decode(new byte[]{}, 132));
        info.callbackType = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 125));
        info.clickSceneType = json.optLong(StringDecoder.decode(new byte[]{}, 75));
        info.itemClickType = json.optLong(StringDecryptKt.decrypt(new byte[]{}, 20));
        // optDouble returns NaN, not 0.0, for a missing key, so visiblePercent is NaN when the
        // source lacks it.
        info.visiblePercent = json.optDouble(StringDecryptKt.decrypt(new byte[]{}, 148));
    }

    // Zero and empty values are left out of the output
    private static JSONObject writeTo(InterstitialReportInfo info, JSONObject json) {
        // With no target a fresh object is built; otherwise the caller's object is filled and
        // returned, and keys it already has are not cleared for zero fields.
        if (json == null) {
            json = new JSONObject();
        }
        if (info.status != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 182), info.status);
        }
        if (info.type != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), info.type);
        }
        if (info.loadDataTime != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 186), info.loadDataTime);
        }
        if (info.renderDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 168), info.renderDuration);
        }
        if (info.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), info.renderType);
        }
        if (info.expectedRenderType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 87), info.expectedRenderType);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 96), info.materialType);
        }
        if (info.downloadDuration != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 174), info.downloadDuration);
        }
        if (info.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), info.downloadType);
        }
        if (info.downloadSize != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 14), info.downloadSize);
        }
        if (info.creativeId != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 155), info.creativeId);
        }
        String videoUrl = info.videoUrl;
        // A null string is skipped like an empty one; reading the result back gives empty text, so
        // null becomes empty across a round trip.
        if (videoUrl != null && !videoUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), info.videoUrl);
        }
        if (info.videoDuration != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 64), info.videoDuration);
        }
        if (info.playStartedDuration != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 39), info.playStartedDuration);
        }
        String abParams = info.abParams;
        if (abParams != null && !abParams.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 242), info.abParams);
        }
        if (info.actionType != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 200), info.actionType);
        }
        if (info.callbackType != 0L) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 96), info.callbackType);
        }
        if (info.clickSceneType != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 46), info.clickSceneType);
        }
        if (info.itemClickType != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 151), info.itemClickType);
        }
        // The test is exact: 0.0001 is written, while 0.0 and -0.0 both compare equal to 0.0 and
        // are dropped.
        if (info.visiblePercent != 0.0) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 194), info.visiblePercent);
        }
        return json;
    }
}
