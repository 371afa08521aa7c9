/*
 * Copies the fields of an AdStyleInfo.PlayDetailInfo.DetailWebCardInfo to and from a JSONObject.
 * The two public methods take the shared b_2 type, cast it to DetailWebCardInfo and hand off to
 * private static helpers. Reading fills every field from the JSON, and writing adds only non-zero
 * numbers and non-empty strings. Each JSON key comes from a decryptString call at the point of
 * use.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class do_ implements d_2 {
    /**
     * Passing any b_2 that is not a DetailWebCardInfo throws ClassCastException at this cast.
     */
    @Override
    public final void a(b_2 detailWebCardInfo, JSONObject jSONObject) {
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) detailWebCardInfo, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 detailWebCardInfo, JSONObject jSONObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) detailWebCardInfo, jSONObject);
    }

    private static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null source returns early, leaving every field of the target unchanged.
        if (jSONObject == null) {
            return;
        }
        // The opt getters never throw on a missing or mistyped key; numeric fields fall back to 0
        // and string fields to "".
        detailWebCardInfo.style = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 29));
        detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 185));
        detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 203));
        detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 58));
        detailWebCardInfo.cardUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 153));
        // The text "null", as optString gives for an explicit JSON null, is stored as "" so the
        // field reads as empty.
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
            detailWebCardInfo.cardUrl = "";
        }
        detailWebCardInfo.cardData = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
            detailWebCardInfo.cardData = "";
        }
        detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 188));
        detailWebCardInfo.cardType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 87));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a fresh JSONObject, so the caller must use the returned object.
            jSONObject = new JSONObject();
        }
        // A zero value is left out of the output, so reading it back yields 0 again through
        // optInt's default.
        if (detailWebCardInfo.style != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 55), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 3), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 78), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 38), detailWebCardInfo.typePortrait);
        }
        // Null or empty strings are left out, matching how reading turns missing or null values
        // into "".
        if (detailWebCardInfo.cardUrl != null && !detailWebCardInfo.cardUrl.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 141), detailWebCardInfo.cardUrl);
        }
        if (detailWebCardInfo.cardData != null && !detailWebCardInfo.cardData.equals("")) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 57), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            z.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 143), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            z.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 28), detailWebCardInfo.cardType);
        }
        // Returns the caller's object when one was given; otherwise returns the one created above.
        return jSONObject;
    }
}
