/*
 * Converts the AdWebCardInfo nested under AdStyleInfo.PlayEndInfo to and from a JSONObject. Two
 * long type values, a URL, a data string, a play count and two long timings are read and written.
 * The interface methods cast the model and delegate to private static helpers. Reading overwrites
 * every field using org.json opt getters, so missing keys become 0 or an empty string. Writing
 * emits only fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdWebCardInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) model, json);
    }

    private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 for a missing key or a value it cannot convert, so an absent type and
        // an explicit 0 look the same afterwards.
        adWebCardInfo.typeLandscape = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 122));
        adWebCardInfo.typePortrait = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 48));
        adWebCardInfo.cardUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 191));
        // optString yields "null" for a JSON null, and this line turns that into an empty string
        // so the writer's empty check treats it as absent.
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
            adWebCardInfo.cardUrl = "";
        }
        adWebCardInfo.cardData = json.optString(StringDecryptKt.decryptString(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
            adWebCardInfo.cardData = "";
        }
        // Read as an int while both timings below are longs, so a count above Integer.MAX_VALUE
        // does not keep its value.
        adWebCardInfo.cardShowPlayCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 226));
        adWebCardInfo.cardShowTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 171));
        adWebCardInfo.cardDelayTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 150));
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        // Creates the target when none is given; otherwise keys are added to the caller's object
        // and any keys already there are kept.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset for every numeric field here, so a real value of 0 is never
        // written out.
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 19), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 114), adWebCardInfo.typePortrait);
        }
        // Both null and empty strings are skipped, which matches the reader turning absent or null
        // values into empty strings.
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 204), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 23), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString( new byte[]{}, 57), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 89), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString( new byte[]{}, 83), adWebCardInfo.cardDelayTime);
        }
        return json;
    }
}
