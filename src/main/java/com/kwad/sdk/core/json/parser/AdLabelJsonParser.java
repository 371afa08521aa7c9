/*
 * Maps AdLabelImpl to and from JSON for the shared JsonParser interface. parseJson fills two int
 * fields, five string fields and one long field, and toJson writes the non-default ones into the
 * given or a new object. The model is cast to AdLabelImpl, so any other JsonModel type throws
 * ClassCastException. Missing keys read as 0, 0L or an empty string, and toJson leaves out exactly
 * those values, so a zero age, gender or bid floor never appears in the output.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decode;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLabelJsonParser implements JsonParser {
    @Override
    public void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdLabelImpl) model, jSONObject);
    }

    @Override
    public JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonFields((AdLabelImpl) model, jSONObject);
    }

    private static void parseFields(AdLabelImpl adLabel, JSONObject json) {
        // A null object returns early and leaves all eight fields unchanged.
        if (json == null) {
            return;
        }
        adLabel.thirdAge = json.optInt(decryptString(new byte[] {}, 170));
        adLabel.thirdGender = json.optInt(decode(new byte[] {}, 195));
        adLabel.thirdInterest = json.optString(decryptString(new byte[] {}, 121));
        // The same step follows each of the five string reads. optString turns a JSON null into
        // the text "null", so, for example, a null thirdInterest ends up as an empty string rather
        // than "null".
        if (JSONObject.NULL.toString().equals(adLabel.thirdInterest)) {
            adLabel.thirdInterest = "";
        }
        adLabel.prevTitle = json.optString(decryptString(new byte[] {}, 255));
        if (JSONObject.NULL.toString().equals(adLabel.prevTitle)) {
            adLabel.prevTitle = "";
        }
        adLabel.postTitle = json.optString(decode(new byte[] {}, 34));
        if (JSONObject.NULL.toString().equals(adLabel.postTitle)) {
            adLabel.postTitle = "";
        }
        adLabel.historyTitle = json.optString(decode(new byte[] {}, 66));
        if (JSONObject.NULL.toString().equals(adLabel.historyTitle)) {
            adLabel.historyTitle = "";
        }
        adLabel.channel = json.optString(decryptString(new byte[] {}, 145));
        if (JSONObject.NULL.toString().equals(adLabel.channel)) {
            adLabel.channel = "";
        }
        // A missing key gives 0L, which toJson later treats as no floor.
        adLabel.cpmBidFloor = json.optLong(decryptString(new byte[] {}, 7));
    }

    private static JSONObject toJsonFields(AdLabelImpl adLabel, JSONObject json) {
        // Callers may pass null and take the returned object instead.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero marks an int as unset, so a real zero age or gender cannot be written.
        if (adLabel.thirdAge != 0) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 117), adLabel.thirdAge);
        }
        if (adLabel.thirdGender != 0) {
            JsonUtils.putValue(json, decode(new byte[] {}, 49), adLabel.thirdGender);
        }
        String thirdInterest = adLabel.thirdInterest;
        // Each string field is written only when it is neither null nor empty. Strings that parsed
        // from a JSON null, and so became empty, are omitted.
        if (thirdInterest != null && !thirdInterest.equals("")) {
            JsonUtils.putValue(json, decode(new byte[] {}, 63), adLabel.thirdInterest);
        }
        String prevTitle = adLabel.prevTitle;
        if (prevTitle != null && !prevTitle.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 179), adLabel.prevTitle);
        }
        String postTitle = adLabel.postTitle;
        if (postTitle != null && !postTitle.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 104), adLabel.postTitle);
        }
        String historyTitle = adLabel.historyTitle;
        if (historyTitle != null && !historyTitle.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 244), adLabel.historyTitle);
        }
        String channel = adLabel.channel;
        if (channel != null && !channel.equals("")) {
            JsonUtils.putValue(json, decryptString(new byte[] {}, 49), adLabel.channel);
        }
        // Only 0L is skipped; a negative floor is still written.
        if (adLabel.cpmBidFloor != 0L) {
            JsonUtils.putValue(json, decode(new byte[] {}, 92), adLabel.cpmBidFloor);
        }
        return json;
    }
}
