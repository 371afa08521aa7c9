/*
 * Reads a reward video interaction model from a JSONObject and writes it back, with parseJson and
 * toJson casting the generic model and passing it to a static reader and writer. The reader copies
 * each field with the org.json opt getters, so absent or unreadable values become empty strings, 0
 * or a fresh nested style model. The writer fills a supplied or new object and leaves out empty
 * strings and a zero style.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoInteractInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel; the parser keeps no state
        // between calls.
        parseInteractInfo((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildInteractInfoJson((AdMatrixInfo.RewardVideoInteractInfo) model, json);
    }

    /**
     * A null json leaves the model as it was; otherwise every field is overwritten, including
     * those whose keys are absent.
     */
    private static void parseInteractInfo(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        if (json != null) {
            rewardVideoInteractInfo.templateId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 247));
            // A result equal to the text of JSONObject.NULL is replaced by an empty string, so a
            // JSON null is not stored as that text; a genuine string with the same text is cleared
            // as well.
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
                rewardVideoInteractInfo.templateId = "";
            }
            // optInt yields 0 for a missing key or a value it cannot read as a number, so each of
            // these counters defaults to 0.
            rewardVideoInteractInfo.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 40));
            rewardVideoInteractInfo.duration = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 65));
            rewardVideoInteractInfo.rewardTime = json.optInt(StringDecoder.decode(new byte[]{}, 140));
            rewardVideoInteractInfo.intervalShow = json.optInt(StringDecoder.decode(new byte[]{}, 13));
            rewardVideoInteractInfo.dayMaxLimit = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 22));
            rewardVideoInteractInfo.style = json.optInt(StringDecoder.decode(new byte[]{}, 146));
            rewardVideoInteractInfo.successfulMsg = json.optString(StringDecoder.decode(new byte[]{}, 153));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
                rewardVideoInteractInfo.successfulMsg = "";
            }
            rewardVideoInteractInfo.errorMsg = json.optString(StringDecryptKt.decryptString(new byte[]{}, 194));
            if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
                rewardVideoInteractInfo.errorMsg = "";
            }
            // A new StyleInfo replaces any earlier one on every parse; when the key is absent or
            // not an object, optJSONObject hands null to its parseJson.
            rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
            rewardVideoInteractInfo.styleInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 75)));
        }
    }

    private static JSONObject buildInteractInfoJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
        // When the caller passes an object, the fields are added into it and that same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (!(rewardVideoInteractInfo.templateId == null || rewardVideoInteractInfo.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), rewardVideoInteractInfo.templateId);
        }
        // Unlike style and the strings, these five numbers are written even when they are 0.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 99), rewardVideoInteractInfo.showTime);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 197), rewardVideoInteractInfo.duration);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), rewardVideoInteractInfo.rewardTime);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 81), rewardVideoInteractInfo.intervalShow);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), rewardVideoInteractInfo.dayMaxLimit);
        // A zero style is left out, and a reader using optInt gets 0 back for the absent key, so
        // the value survives a round trip.
        if (rewardVideoInteractInfo.style != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 122), rewardVideoInteractInfo.style);
        }
        if (!(rewardVideoInteractInfo.successfulMsg == null || rewardVideoInteractInfo.successfulMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 241), rewardVideoInteractInfo.successfulMsg);
        }
        if (!(rewardVideoInteractInfo.errorMsg == null || rewardVideoInteractInfo.errorMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), rewardVideoInteractInfo.errorMsg);
        }
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 6), rewardVideoInteractInfo.styleInfo);
        return json;
    }
}
