/*
 * Maps an ad-browse settings model to and from a JSON object: parseJson and toJson cast the
 * generic model to AdStyleInfo.AdBrowseInfo and hand off to the two private helpers. Reading fills
 * two int fields and one string field from their keys, and missing values fall back to 0 or an
 * empty string. Writing adds only fields that hold a non-default value, into the caller's object
 * or into a fresh one when that is null.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdBrowseInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildAdBrowseJson((AdStyleInfo.AdBrowseInfo) model, jSONObject);
    }

    private static void parseAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        // A null source leaves the model's current field values untouched rather than resetting
        // them.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value is not numeric.
        adBrowseInfo.enableAdBrowse = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 148));
        adBrowseInfo.adBrowseDuration = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 12));
        adBrowseInfo.rewardDescription = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 0));
        // optString turns a JSON null into the text "null", so that text is cleared to an empty
        // string; a literal "null" string value is cleared the same way.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject buildAdBrowseJson(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and not written; a reader using optInt gets 0 for an absent key
        // anyway.
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 86), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), adBrowseInfo.adBrowseDuration);
        }
        String str = adBrowseInfo.rewardDescription;
        // Null and empty descriptions are both skipped, which covers the empty value the parser
        // produces for missing or null input.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 3), adBrowseInfo.rewardDescription);
        }
        return jSONObject;
    }
}
