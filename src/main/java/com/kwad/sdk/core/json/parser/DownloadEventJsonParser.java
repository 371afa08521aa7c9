/*
 * Converts a ClickEventBuilder to and from JSON across eleven fields: an int status, five strings
 * (url, pkgName, downloadId, sourceUrl, extra), three long times (startTime, downloadTime,
 * endTime) and two ints (clickType, position). The interface methods cast the generic model and
 * delegate to private static overloads. Parsing fills every field, with 0 for missing numbers and
 * "" for missing or null strings. Serializing writes a field only when it differs from those
 * defaults, so a parsed-then-serialized object drops zeros and empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.install.ClickEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DownloadEventJsonParser
        implements JsonParser {

    @Override
    public final void parseJson(JsonModel __jsonModel, JSONObject jsonObject) {
        parseJson((ClickEventBuilder) __jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel __jsonModel, JSONObject __internalJson) {
        return toJson((ClickEventBuilder) __jsonModel, __internalJson);
    }

    private static void parseJson(ClickEventBuilder __jsonModel, JSONObject jsonObject) {
        // A null object leaves every field as it was instead of clearing it.
        if (jsonObject == null) {
            return;
        }

        // optInt returns 0 for a missing or non-numeric value, which matches the value toJson
        // treats as unset.
        __jsonModel.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 184));

        __jsonModel.url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 5));
        // optString turns a JSON null into the text "null"; resetting it to "" makes it look like
        // a missing value, which toJson then omits.
        if (JSONObject.NULL.toString().equals(__jsonModel.url)) {
            __jsonModel.url = "";
        }

        __jsonModel.pkgName = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(__jsonModel.pkgName)) {
            __jsonModel.pkgName = "";
        }

        __jsonModel.downloadId = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(__jsonModel.downloadId)) {
            __jsonModel.downloadId = "";
        }

        __jsonModel.sourceUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(__jsonModel.sourceUrl)) {
            __jsonModel.sourceUrl = "";
        }

        __jsonModel.extra = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(__jsonModel.extra)) {
            __jsonModel.extra = "";
        }

        // optLong truncates fractional numbers toward zero, so 1.9 is read as 1, and a missing
        // value becomes 0.
        __jsonModel.startTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 184));

        __jsonModel.downloadTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 99));

        __jsonModel.endTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 220));

        __jsonModel.clickType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 235));

        __jsonModel.position = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 221));
    }

    /**
     * Example: a model with status 2, url "" and endTime 0 produces an object holding only the
     * status entry, because each field below is checked on its own against its default.
     */
    private static JSONObject toJson(ClickEventBuilder __jsonModel, JSONObject __internalJson) {
        if (__internalJson == null) {
            __internalJson = new JSONObject();
        }

        if (__jsonModel.status != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 81), __jsonModel.status);
        }
        // Null and empty strings are both skipped, so these five string fields appear only when
        // they carry text.
        if (__jsonModel.url != null
                && !__jsonModel.url.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 31), __jsonModel.url);
        }
        if (__jsonModel.pkgName != null
                && !__jsonModel.pkgName.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 132), __jsonModel.pkgName);
        }
        if (__jsonModel.downloadId != null
                && !__jsonModel.downloadId.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 112), __jsonModel.downloadId);
        }
        if (__jsonModel.sourceUrl != null
                && !__jsonModel.sourceUrl.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 192), __jsonModel.sourceUrl);
        }
        if (__jsonModel.extra != null
                && !__jsonModel.extra.equals("")) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 138), __jsonModel.extra);
        }
        // The three time fields are tested independently, so a start time can be written without a
        // download or end time.
        if (__jsonModel.startTime != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 28), __jsonModel.startTime);
        }
        if (__jsonModel.downloadTime != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 25), __jsonModel.downloadTime);
        }
        if (__jsonModel.endTime != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 47), __jsonModel.endTime);
        }
        if (__jsonModel.clickType != 0) {
            JsonUtils.putValue(__internalJson, StringDecryptKt.decryptString(new byte[]{}, 232), __jsonModel.clickType);
        }
        // position is written only when non-zero, so position 0 cannot be told apart from a
        // missing position after a round trip.
        if (__jsonModel.position != 0) {
            JsonUtils.putValue(__internalJson, StringDecoder.decryptString(new byte[]{}, 48), __jsonModel.position);
        }
        return __internalJson;
    }
}
