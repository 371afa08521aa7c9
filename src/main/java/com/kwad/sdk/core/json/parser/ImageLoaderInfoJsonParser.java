/*
 * Transfers image loading statistics between ImageLoaderInfo and JSON: three counts and a
 * duration. Zero values are left out on write.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser {
    private static void readFromJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Counts default to 0 through optInt when absent, and a value such as 2.9 is truncated to
        // 2.
        imageLoaderInfo.totalCount = json.optInt(decryptString(new byte[]{}, 59));

        imageLoaderInfo.failedCount = json.optInt(decryptString(new byte[]{}, 66));

        imageLoaderInfo.successCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 233));

        // optDouble without a fallback returns NaN, not 0.0, for a missing or non-numeric key.
        imageLoaderInfo.duration = json.optDouble(StringDecoder.decryptString(new byte[]{}, 106));
    }

    private static JSONObject writeToJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        // A null target makes a new object. Otherwise keys are added to the given object, which is
        // then returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Each count is written only when nonzero, so an object with all counts at 0 gets no count
        // keys.
        if (imageLoaderInfo.totalCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 33), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            239),
                    imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            57),
                    imageLoaderInfo.successCount);
        }
        // The duration is compared exactly against 0.0, and any other value, negatives included,
        // is written.
        if (imageLoaderInfo.duration != 0.0d) {
            JsonUtils.putValue(json,
                    decryptString(new byte[]{},
                            108),
                    imageLoaderInfo.duration);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((ImageLoaderInfo) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((ImageLoaderInfo) jsonModel, json);
    }
}
