/*
 * Converts an AdInfo.AdvertiserInfo model to and from a JSONObject. It covers a long user id,
 * seven strings, a followed flag and a fan count. readFromJson and writeToJson cast the model and
 * delegate to private static readFields and writeFields. The reader assigns every field from
 * org.json opt getters, with absent keys giving 0, false or an empty string. For each string it
 * also replaces the text "null" with an empty string. The writer emits only fields holding
 * non-default values, so its output carries just the set fields.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdvertiserInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // Passing any model other than AdvertiserInfo throws ClassCastException at this cast.
        readFields((AdInfo.AdvertiserInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdvertiserInfo) model, json);
    }

    private static void readFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // A null JSON object is ignored, and the model keeps the values it already had.
        if (json == null) {
            return;
        }
        // A missing or non-numeric id becomes 0, which the writer then treats as unset.
        advertiserInfo.userId = json.optLong(StringDecoder.decryptString(new byte[]{}, 249));
        advertiserInfo.userName = json.optString(StringDecoder.decryptString(new byte[]{}, 197));
        // optString renders a JSON null as "null"; each string field gets this same check so that
        // null and absent read the same way.
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = json.optString(StringDecoder.decryptString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = json.optString(StringDecryptKt.decryptString(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = json.optString(StringDecryptKt.decryptString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = json.optString(StringDecryptKt.decryptString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = json.optString(StringDecryptKt.decryptString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean yields false when the key is missing or the value is not a boolean or a
        // "true" or "false" string.
        advertiserInfo.followed = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 193));
        // Stored as an int, so a fan count beyond the int range does not keep its value.
        advertiserInfo.fansCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 185));
        advertiserInfo.brief = json.optString(StringDecoder.decryptString(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    private static JSONObject writeFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject json) {
        // Starts a new object only when the caller passes none, so the return value is the one to
        // use.
        if (json == null) {
            json = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 90), advertiserInfo.userId);
        }
        // Strings are written only when non-null and non-empty; an empty name is dropped instead
        // of being written as "".
        if (advertiserInfo.userName != null && !advertiserInfo.userName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 251), advertiserInfo.userName);
        }
        if (advertiserInfo.rawUserName != null && !advertiserInfo.rawUserName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 145), advertiserInfo.rawUserName);
        }
        if (advertiserInfo.userGender != null && !advertiserInfo.userGender.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 7), advertiserInfo.userGender);
        }
        if (advertiserInfo.portraitUrl != null && !advertiserInfo.portraitUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 143), advertiserInfo.portraitUrl);
        }
        if (advertiserInfo.adAuthorText != null && !advertiserInfo.adAuthorText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 141), advertiserInfo.adAuthorText);
        }
        if (advertiserInfo.authorIconGuide != null && !advertiserInfo.authorIconGuide.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 96), advertiserInfo.authorIconGuide);
        }
        // Only true is written; false is left out because that is the default the reader falls
        // back to.
        if (advertiserInfo.followed) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 38), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 178), advertiserInfo.fansCount);
        }
        if (advertiserInfo.brief != null && !advertiserInfo.brief.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), advertiserInfo.brief);
        }
        return json;
    }
}
