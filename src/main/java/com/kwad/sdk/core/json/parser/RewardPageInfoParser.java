/*
 * Converts RewardPresenter.PageInfo2, an int style plus eight string fields, between the model and
 * a JSONObject keyed by decoded strings. readFields sets every field even when its key is missing,
 * using 0 for style and the empty string for text. writeFields leaves out a style of 0 and any
 * null or empty string. The empty string is the model's no-value marker on both paths: reading
 * turns the text "null" into "", and writing skips "". A model filled from JSON therefore never
 * holds null strings, though a model built elsewhere may.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardPageInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((RewardPresenter.PageInfo2) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((RewardPresenter.PageInfo2) model, json);
    }
    private static void readFields(RewardPresenter.PageInfo2 pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // style reads as 0 when its key is missing or its value is not numeric.
        pageInfo.style = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 71));
        pageInfo.title = json.optString(StringDecryptKt.decryptString(new byte[]{}, 157));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(pageInfo.title)) {
            pageInfo.title = "";
        }
        // The same optString call and "null" check repeat for each remaining string field, so each
        // ends up holding either real text or "".
        pageInfo.subtitle = json.optString(StringDecryptKt.decryptString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(pageInfo.subtitle)) {
            pageInfo.subtitle = "";
        }
        pageInfo.descText = json.optString(StringDecryptKt.decryptString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(pageInfo.descText)) {
            pageInfo.descText = "";
        }
        pageInfo.iconUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(pageInfo.iconUrl)) {
            pageInfo.iconUrl = "";
        }
        pageInfo.buttonText = json.optString(StringDecoder.decryptString(new byte[]{}, 124));
        if (JSONObject.NULL.toString().equals(pageInfo.buttonText)) {
            pageInfo.buttonText = "";
        }
        pageInfo.imageUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(pageInfo.imageUrl)) {
            pageInfo.imageUrl = "";
        }
        pageInfo.appName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(pageInfo.appName)) {
            pageInfo.appName = "";
        }
        pageInfo.packageName = json.optString(StringDecoder.decryptString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(pageInfo.packageName)) {
            pageInfo.packageName = "";
        }
        pageInfo.tag = json.optString(StringDecryptKt.decryptString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(pageInfo.tag)) {
            pageInfo.tag = "";
        }
    }
    private static JSONObject writeFields(RewardPresenter.PageInfo2 pageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int style = pageInfo.style;
        // A style of 0 is omitted, matching the 0 that readFields assigns to a missing key.
        if (style != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 166), style);
        }
        String title = pageInfo.title;
        // Null is tested before equals so a model whose title was never set does not throw a
        // NullPointerException. The empty string is skipped because it is what readFields stores
        // for a missing or null title.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 28), pageInfo.title);
        }
        String subtitle = pageInfo.subtitle;
        // Every later string follows the same null-or-empty rule, so an object gets keys only for
        // the text fields that hold real text.
        if (subtitle != null && !subtitle.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 198), pageInfo.subtitle);
        }
        String descText = pageInfo.descText;
        if (descText != null && !descText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 117), pageInfo.descText);
        }
        String iconUrl = pageInfo.iconUrl;
        if (iconUrl != null && !iconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 12), pageInfo.iconUrl);
        }
        String buttonText = pageInfo.buttonText;
        if (buttonText != null && !buttonText.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 97), pageInfo.buttonText);
        }
        String imageUrl = pageInfo.imageUrl;
        if (imageUrl != null && !imageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 122), pageInfo.imageUrl);
        }
        String appName = pageInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 160), pageInfo.appName);
        }
        String packageName = pageInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 28), pageInfo.packageName);
        }
        String tag = pageInfo.tag;
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 54), pageInfo.tag);
        }
        // Returns the object that was written into, which is the caller's own object unless null
        // was passed.
        return json;
    }
}
