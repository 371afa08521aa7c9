/*
 * Copies an ad style configuration model to and from a JSON object: fillFromJson and toJsonObject
 * cast the generic model to AdInfo.AdStyleConfInfo and hand it to two static helpers, with keys
 * supplied by decryptString calls. Reading uses org.json's opt getters, so a missing or mistyped
 * key gives 0 or false, except for three ints whose default is parsed from decoded text. Two
 * nested models are rebuilt through their own parseJson. Writing puts fields back but skips most
 * zero or false values, so the output holds the set fields, three ints that are always written,
 * and both nested models.
 */
package com.kwad.sdk.core.json.parser;

public final class AdStyleConfConverter implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void fillFromJson(final com.kwad.sdk.core.JsonModel jsonModel,
                                   final org.json.JSONObject jsonObject) {
        com.kwad.sdk.core.json.parser.AdStyleConfConverter.fillStyleConfInfo
                ((com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJsonObject(final com.kwad.sdk.core.JsonModel jsonModel,
                                                  final org.json.JSONObject jsonObject) {
        return com.kwad.sdk.core.json.parser.AdStyleConfConverter.buildStyleConfJson
                ((com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo) jsonModel, jsonObject);
    }

    /**
     * Leaves the model untouched when jsonObject is null; otherwise it overwrites every field,
     * including both nested objects, so nothing from an earlier parse survives a second call.
     */
    private static void fillStyleConfInfo(final com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo adStyleConfInfo,
                                          final org.json.JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        // optInt uses the parsed default only when the key is absent or not numeric, but
        // Integer.parseInt runs on every call regardless and throws NumberFormatException if the
        // decoded text is not an integer.
        adStyleConfInfo.fullScreenSkipShowTime = jsonObject.optInt(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 168),
                Integer.parseInt(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 228)));
        adStyleConfInfo.rewardSkipConfirmSwitch = jsonObject.optInt(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 43),
                Integer.parseInt(
                        com.u.boh.StringDecoder.decryptString(new byte[]{}, 129)));
        // This and the plain optInt and optBoolean calls below pass no default, so an absent key
        // gives 0 or false, which buildStyleConfJson later treats as unset and leaves out.
        adStyleConfInfo.closeDelaySeconds = jsonObject.optLong(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 217));
        adStyleConfInfo.playableCloseSeconds = jsonObject.optLong(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 60));
        adStyleConfInfo.rewardVideoInteractSwitch = jsonObject.optBoolean(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 119));
        // A fresh AdShowVideoH5Info is created even when the nested key is missing; in that case
        // optJSONObject hands null to parseJson.
        adStyleConfInfo.adShowVideoH5Info =
                new com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(
                jsonObject.optJSONObject(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 184)));
        adStyleConfInfo.adPushSwitch = jsonObject.optBoolean(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 51));
        adStyleConfInfo.adPushShowAfterTime = jsonObject.optInt(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 30));
        // This is the third int with a decoded-text default instead of 0, and the same parseInt
        // rule applies here.
        adStyleConfInfo.adPushIntervalTime = jsonObject.optInt(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 108),
                Integer.parseInt(
                        com.u.boh.StringDecoder.decryptString(new byte[]{}, 4)));
        // Same pattern as the H5 info: a new NativeAdInfo replaces any old one, whether or not the
        // nested key exists.
        adStyleConfInfo.nativeAdInfo = new com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(
                jsonObject.optJSONObject(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 175)));
        adStyleConfInfo.useNativeForOuterLiveAd = jsonObject.optBoolean(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 222));
        adStyleConfInfo.adPushDownloadJumpType = jsonObject.optInt(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 206));
        adStyleConfInfo.actionBarType =
                jsonObject.optInt(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 137));
        adStyleConfInfo.endCardType =
                jsonObject.optInt(
                        com.u.boh.StringDecoder.decryptString(new byte[]{}, 227));
        adStyleConfInfo.confirmCardType =
                jsonObject.optInt(
                        com.u.boh.StringDecoder.decryptString(new byte[]{}, 64));
        adStyleConfInfo.innerAdType =
                jsonObject.optInt(
                        app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 112));
    }

    /**
     * Writes into the caller's object when one is given, adding to whatever keys it already holds,
     * and returns that same object; only a null argument produces a new JSONObject.
     */
    private static org.json.JSONObject buildStyleConfJson(final com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo adStyleConfInfo,
                                                          org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // The three ints that have parse defaults are written unconditionally, so an explicit 0
        // stays in the output instead of being dropped the way the zero checks below drop other
        // fields.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 237)
                , adStyleConfInfo.fullScreenSkipShowTime);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 23)
                , adStyleConfInfo.rewardSkipConfirmSwitch);
        // From here a field equal to 0 or false is omitted. For example, closeDelaySeconds = 0
        // adds no key, and reading that output back yields 0 again through optLong's default.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 36)
                    , adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 10)
                    , adStyleConfInfo.playableCloseSeconds);
        }
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 233)
                    , adStyleConfInfo.rewardVideoInteractSwitch);
        }
        // Nested models go to putModel with no null check here, so the handling of a null model
        // rests with JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 129)
                , adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 242)
                    , adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 57)
                    , adStyleConfInfo.adPushShowAfterTime);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 99)
                , adStyleConfInfo.adPushIntervalTime);
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 94)
                , adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 82)
                    , adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 3)
                    , adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 253)
                    , adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 76)
                    , adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 83)
                    , adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 92)
                    , adStyleConfInfo.innerAdType);
        }
        return jsonObject;
    }
}
