/*
 * Converts an AdBid between its fields and a JSONObject. The public JsonParser methods cast the
 * generic JsonModel and hand it to private static helpers that do the field work. Reading fills
 * five fields and turns missing values into 0 or an empty string. Writing skips any field still at
 * 0 or empty, so the output carries only set values, and neither direction keeps state between
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdBidJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // Passing a model that is not an AdBid fails here with a ClassCastException before any
        // field is touched.
        readFromJson((AdBid) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdBid) jsonModel, json);
    }

    /**
     * A null json leaves every field as it was; otherwise each field is overwritten, with absent
     * keys giving 0 for the numbers and an empty string for the text fields.
     */
    private static void readFromJson(AdBid adBid, JSONObject json) {
        if (json == null) {
            return;
        }
        adBid.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 221));
        adBid.ecpm = json.optLong(StringDecoder.decode(new byte[]{}, 198));
        adBid.bidEcpm = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 57));
        // A JSON null is read back as the text "null"; store it as an empty string
        adBid.winNoticeUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = json.optString(StringDecoder.decode(new byte[]{}, 207));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject writeToJson(AdBid adBid, JSONObject json) {
        // With a null target a new object is built and returned; otherwise keys are added to the
        // caller's object, which is also the return value.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped because it equals the default the read side assigns when a key is
        // absent.
        if (adBid.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 66), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 240), adBid.bidEcpm);
        }
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 184), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 7), adBid.materialId);
        }
        return json;
    }
}
