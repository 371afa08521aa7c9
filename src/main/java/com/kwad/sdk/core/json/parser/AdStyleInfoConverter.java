/*
 * Converts AdStyleInfo to and from JSON, with the two interface methods casting the model and
 * delegating to static helpers. Parsing rebuilds five nested style models through their own
 * parseJson and reads one string and one boolean. Serializing writes the five nested models back
 * and adds the string and boolean only when they are non-empty or true.
 */
package com.kwad.sdk.core.json.parser;

public final class AdStyleInfoConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void fillFromJson(final com.kwad.sdk.core.JsonModel jsonModel,
                                   final org.json.JSONObject jsonObject) {
        com.kwad.sdk.core.json.parser.AdStyleInfoConverter.fillStyleInfo(
                (com.kwad.sdk.core.response.model.AdStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJsonObject(final com.kwad.sdk.core.JsonModel jsonModel,
                                                  final org.json.JSONObject jsonObject) {
        return com.kwad.sdk.core.json.parser.AdStyleInfoConverter.buildStyleInfoJson(
                (com.kwad.sdk.core.response.model.AdStyleInfo) jsonModel, jsonObject);
    }

    /**
     * Returns without touching the model when jsonObject is null. Otherwise each nested field is
     * replaced by a new instance, so a missing key still leaves a non-null object whose parseJson
     * received null.
     */
    private static void fillStyleInfo(final com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo,
                                      final org.json.JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        adStyleInfo.playDetailInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(
                jsonObject.optJSONObject(com.u.boh.StringDecoder.decryptString(new byte[]{}, 149)));
        adStyleInfo.playEndInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(
                jsonObject.optJSONObject(app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 225)));
        adStyleInfo.feedAdInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(
                jsonObject.optJSONObject(app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 121)));
        adStyleInfo.adBrowseInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(
                jsonObject.optJSONObject(app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 19)));
        adStyleInfo.extraDisplayInfo = new com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(
                jsonObject.optJSONObject(app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 24)));
        // optString with no default gives "" for an absent key, so after the check below
        // playableExtraData is never null after a parse. A literal "null" text value also ends up
        // as "".
        adStyleInfo.playableExtraData = jsonObject.optString(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 228));
        // a JSON null comes back from optString as the text "null"
        if (org.json.JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        // An absent or non-boolean value reads as false, which buildStyleInfoJson then leaves out.
        adStyleInfo.slideClick =
                jsonObject.optBoolean(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 171));
    }

    /**
     * Fills the caller's object if it is non-null and returns it; a new JSONObject is made only
     * for a null argument.
     */
    private static org.json.JSONObject buildStyleInfoJson(final com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo,
                                                   org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 210)
                , adStyleInfo.playDetailInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 20)
                , adStyleInfo.playEndInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 31)
                , adStyleInfo.feedAdInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 168)
                , adStyleInfo.adBrowseInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 70)
                , adStyleInfo.extraDisplayInfo);
        // A null or empty string adds no key, matching the parse side, where a missing key and
        // JSON null both become "". So "" round-trips as an absent key.
        String playableExtraData = adStyleInfo.playableExtraData;
        if (playableExtraData != null && !playableExtraData.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 185)
                    , adStyleInfo.playableExtraData);
        }
        // false is omitted, in line with optBoolean reading a missing key as false.
        if (adStyleInfo.slideClick) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 124)
                    , adStyleInfo.slideClick);
        }
        return jsonObject;
    }
}
