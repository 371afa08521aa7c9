/*
 * Copies AdMatrixInfo.MerchantLiveReservationInfo between the model and a JSON object: three
 * strings, a count, two flags, a list of string URLs and a nested play-end model. Both public
 * methods cast the generic model and forward to static helpers. Parsing fills every field, falling
 * back to the org.json defaults "", 0 and false for missing keys and to an empty list for a
 * missing array. Writing skips strings that are null or empty, a zero count and false flags, so
 * those round-trip to the same defaults. The list and the nested card are written without any
 * guard.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MerchantLiveReservationJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        // A null source returns before any field is touched, so bookUserUrlList and playEndCard
        // keep whatever they held.
        if (jsonObject == null) {
            return;
        }
        merchantLiveReservationInfo.title = jsonObject.optString(StringDecoder.decode(new byte[0], 24));
        // optString returns the text "null" for a JSON null; it is mapped to "" here, and the same
        // is done for the other strings below.
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
            merchantLiveReservationInfo.title = "";
        }
        merchantLiveReservationInfo.userHeadUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 25));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
            merchantLiveReservationInfo.userHeadUrl = "";
        }
        // optInt yields 0 when the key is missing or its value can't be read as a number.
        merchantLiveReservationInfo.bookUserCount = jsonObject.optInt(StringDecryptKt.decryptString(new byte[0], 106));
        merchantLiveReservationInfo.liveStartTime = jsonObject.optString(StringDecryptKt.decryptString(new byte[0], 229));
        if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
            merchantLiveReservationInfo.liveStartTime = "";
        }
        merchantLiveReservationInfo.displayWeakCard = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 106));
        // The list is replaced on every non-null parse, so a missing array leaves it empty rather
        // than null.
        merchantLiveReservationInfo.bookUserUrlList = new ArrayList();
        JSONArray urlArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[0], 102));
        if (urlArray != null) {
            for (int i = 0; i < urlArray.length(); i++) {
                // Each element is cast to String; a number, an object or a JSON null element
                // throws ClassCastException and stops the rest of the parse.
                merchantLiveReservationInfo.bookUserUrlList.add((String) urlArray.opt(i));
            }
        }
        merchantLiveReservationInfo.displayBookCount = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 253));
        // A new play-end card is always created; when the key is absent, optJSONObject hands null
        // to its parseJson.
        merchantLiveReservationInfo.playEndCard = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
        merchantLiveReservationInfo.playEndCard.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 12)));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = merchantLiveReservationInfo.title;
        // Null and empty strings are left out here and for the other strings below; optString
        // reads a missing key back as "".
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 3), merchantLiveReservationInfo.title);
        }
        String userHeadUrl = merchantLiveReservationInfo.userHeadUrl;
        if (userHeadUrl != null && !userHeadUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 190), merchantLiveReservationInfo.userHeadUrl);
        }
        int bookUserCount = merchantLiveReservationInfo.bookUserCount;
        // Zero is not written, and parsing then gives 0 back: a count of 0 goes out with no key
        // and comes back as 0.
        if (bookUserCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 115), bookUserCount);
        }
        String liveStartTime = merchantLiveReservationInfo.liveStartTime;
        if (liveStartTime != null && !liveStartTime.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 53), merchantLiveReservationInfo.liveStartTime);
        }
        boolean displayWeakCard = merchantLiveReservationInfo.displayWeakCard;
        // False flags are dropped, matching the false that optBoolean returns for a missing key.
        if (displayWeakCard) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 234), displayWeakCard);
        }
        // Unlike the scalar fields, the list goes to JsonUtils.putValue with no empty or null
        // check.
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 47), merchantLiveReservationInfo.bookUserUrlList);
        boolean displayBookCount = merchantLiveReservationInfo.displayBookCount;
        if (displayBookCount) {
            JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[0], 3), displayBookCount);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 188), merchantLiveReservationInfo.playEndCard);
        return jsonObject;
    }
}
