/*
 * Maps the patch-ad style settings of AdStyleInfo.PlayDetailInfo.PatchAdInfo to and from JSON
 * through the JsonParser interface, with the public methods casting and delegating to private
 * static workers. Parsing fills string, long, int and boolean fields under runtime-decoded keys,
 * normalizing missing or JSON-null strings to "" and missing numbers to 0. Serialization omits any
 * string that is null or empty and any number equal to zero, while both boolean flags are always
 * written. As a result a zero time or portrait type and an empty text read back as absent, which
 * parsing again turns into 0 or "".
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PatchAdInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException when the model is not a PatchAdInfo.
        parseJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        // With null input the object keeps its previous values.
        if (jSONObject == null) {
            return;
        }
        // A JSON null comes back from optString as the text "null", so comparing with
        // JSONObject.NULL.toString() turns it into "", matching the result for a missing key.
        patchAdInfo.weakStyleIcon = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }
        patchAdInfo.weakStyleTitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }
        patchAdInfo.weakStyleDownloadingTitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }
        patchAdInfo.weakStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }
        // optLong returns 0 when the key is missing or the value is not numeric; a numeric string
        // is converted.
        patchAdInfo.weakStyleAppearTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 224));
        // The fallback is whatever Boolean parses from the decoded string: true only if that
        // string equals "true" ignoring case, false for anything else.
        patchAdInfo.weakStyleEnableClose = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 137), new Boolean(StringDecoder.decode(new byte[]{}, 151)).booleanValue());
        // optInt gives 0 for a missing or unconvertible value, the same value that toJson treats
        // as "not set".
        patchAdInfo.typePortrait = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 165));
        patchAdInfo.strongStyleCardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }
        patchAdInfo.strongStyleAppearTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 161));
        patchAdInfo.strongStyleTitle = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }
        patchAdInfo.strongStyleSubTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }
        patchAdInfo.strongStyleAdMark = jSONObject.optString(StringDecoder.decode(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }
        // Same fallback rule as the weak-style flag: a decoded "true" (any case) yields true,
        // otherwise false.
        patchAdInfo.strongStyleEnableClose = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 94), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 50)).booleanValue());
        patchAdInfo.weakStyleShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 198));
        patchAdInfo.strongStyleShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 199));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when non-null and non-empty, so an empty title or URL
        // produces no key at all.
        String str = patchAdInfo.weakStyleIcon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), patchAdInfo.weakStyleIcon);
        }
        String str2 = patchAdInfo.weakStyleTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 114), patchAdInfo.weakStyleTitle);
        }
        String str3 = patchAdInfo.weakStyleDownloadingTitle;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 71), patchAdInfo.weakStyleDownloadingTitle);
        }
        String str4 = patchAdInfo.weakStyleAdMark;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 106), patchAdInfo.weakStyleAdMark);
        }
        // Zero is the "unset" marker for the time fields: for example weakStyleAppearTime 0 is
        // left out, while 1500 is written under its key.
        long j = patchAdInfo.weakStyleAppearTime;
        if (j != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 211), j);
        }
        // Booleans have no unset value here and are always written, including false.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), patchAdInfo.weakStyleEnableClose);
        // A typePortrait of 0 is skipped like the time fields, so 0 cannot be told apart from a
        // missing key after a round trip.
        int i = patchAdInfo.typePortrait;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), i);
        }
        String str5 = patchAdInfo.strongStyleCardUrl;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), patchAdInfo.strongStyleCardUrl);
        }
        long j2 = patchAdInfo.strongStyleAppearTime;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 19), j2);
        }
        String str6 = patchAdInfo.strongStyleTitle;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 250), patchAdInfo.strongStyleTitle);
        }
        String str7 = patchAdInfo.strongStyleSubTitle;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 93), patchAdInfo.strongStyleSubTitle);
        }
        String str8 = patchAdInfo.strongStyleAdMark;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), patchAdInfo.strongStyleAdMark);
        }
        // Written unconditionally, the same as the weak-style close flag.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 233), patchAdInfo.strongStyleEnableClose);
        long j3 = patchAdInfo.weakStyleShowTime;
        if (j3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 174), j3);
        }
        long j4 = patchAdInfo.strongStyleShowTime;
        if (j4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 252), j4);
        }
        // The returned object is the one passed in when it was non-null, so the caller's object is
        // filled in place.
        return jSONObject;
    }
}
