/*
 * Converts a VideoPlayerStatus's player type and player behavior integers to and from a
 * JSONObject. The overrides cast the JsonModel and hand off to static helpers. Reading from null
 * does nothing, and writing into null creates a new object, which is returned.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject object) {
        readFromJson((VideoPlayerStatus) model, object);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject object) {
        return writeToJson((VideoPlayerStatus) model, object);
    }

    private static void readFromJson(VideoPlayerStatus videoPlayerStatus, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric entry, so both fields are reset when the
        // JSON lacks them.
        videoPlayerStatus.mVideoPlayerType = object.optInt(StringDecoder.decode(new byte[]{}, 85));
        // the default behavior value is parsed from an encoded numeric string
        videoPlayerStatus.mVideoPlayerBehavior = object.optInt(StringDecoder.decode(new byte[]{}, 148));
    }

    private static JSONObject writeToJson(VideoPlayerStatus videoPlayerStatus, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // The type is left out when 0, but the behavior is written unconditionally on the next
        // line. So a status with type 0 and behavior 0 still yields one behavior entry.
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 102), videoPlayerStatus.mVideoPlayerType);
        }
        JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 1), videoPlayerStatus.mVideoPlayerBehavior);
        return object;
    }
}
