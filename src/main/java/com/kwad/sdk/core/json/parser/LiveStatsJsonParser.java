/*
 * Converts LiveStatsInfo between its fields and JSON. The fields are a status, two durations and
 * two user counts held as numbers, plus two display strings for the watching and like counts.
 * Reading pulls each value with optInt, optLong or optString, so a missing key gives 0 or "", and
 * the two string fields map a JSON null to "". Writing copies values into the given object, or
 * into a new one when it is null, and leaves out zeros and null or empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.LiveStatsHandler.LiveStatsInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class LiveStatsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((LiveStatsInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((LiveStatsInfo) model, jsonObject);
    }

    private static void readFields(LiveStatsInfo liveStatsInfo, JSONObject jsonObject) {
        // Returning early on null keeps every existing field value instead of resetting it.
        if (jsonObject == null) {
            return;
        }
        liveStatsInfo.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 83));
        // Durations are read with optLong and counts with optInt, matching the type of the field
        // each is stored in.
        liveStatsInfo.totalWatchingDuration = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 160));
        liveStatsInfo.watchingUserCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 201));
        liveStatsInfo.displayWatchingUserCount = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 146));
        // optString turns a JSON null into the text "null"
        if (JSONObject.NULL.toString().equals(liveStatsInfo.displayWatchingUserCount)) {
            // Because the comparison is on text, a display string that is literally "null" is
            // emptied too.
            liveStatsInfo.displayWatchingUserCount = "";
        }
        liveStatsInfo.liveDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 184));
        liveStatsInfo.likeUserCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 69));
        liveStatsInfo.displayLikeUserCount = jsonObject.optString(StringDecoder.decode(new byte[]{}, 192));
        // Same JSON-null handling as the watching-count string above.
        if (JSONObject.NULL.toString().equals(liveStatsInfo.displayLikeUserCount)) {
            liveStatsInfo.displayLikeUserCount = "";
        }
    }

    private static JSONObject writeFields(LiveStatsInfo liveStatsInfo, JSONObject jsonObject) {
        // result is either the caller's object, mutated in place, or a new object when none was
        // given.
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        int status = liveStatsInfo.status;
        // Example: a status of 0 adds no key, while a status of 2 adds the key with value 2; the
        // same rule applies to every numeric field below.
        if (status != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 104), status);
        }
        long totalWatchingDuration = liveStatsInfo.totalWatchingDuration;
        if (totalWatchingDuration != 0) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 70), totalWatchingDuration);
        }
        int watchingUserCount = liveStatsInfo.watchingUserCount;
        if (watchingUserCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 72), watchingUserCount);
        }
        String displayWatchingUserCount = liveStatsInfo.displayWatchingUserCount;
        // Same skip rule as for other strings, written as a negated or-test: only a non-null,
        // non-empty string is written.
        if (!(displayWatchingUserCount == null || displayWatchingUserCount.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 25), liveStatsInfo.displayWatchingUserCount);
        }
        long liveDuration = liveStatsInfo.liveDuration;
        if (liveDuration != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 59), liveDuration);
        }
        int likeUserCount = liveStatsInfo.likeUserCount;
        if (likeUserCount != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 153), likeUserCount);
        }
        String displayLikeUserCount = liveStatsInfo.displayLikeUserCount;
        if (!(displayLikeUserCount == null || displayLikeUserCount.equals(""))) {
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 236), liveStatsInfo.displayLikeUserCount);
        }
        // The caller's object is returned when one was passed, so the return value and the
        // argument are then the same instance.
        return result;
    }
}
