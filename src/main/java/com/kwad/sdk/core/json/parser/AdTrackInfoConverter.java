/*
 * Maps AdInfo.AdTrackInfo to and from JSON as an int type plus a list of URL strings, with the
 * interface methods casting and delegating to static helpers. Reading rebuilds the list from a
 * JSON array. Writing adds type only when it is non-zero but always writes the list.
 */
package com.kwad.sdk.core.json.parser;

public final class AdTrackInfoConverter
        implements com.kwad.sdk.core.JsonParser {

    @Override
    public final void fillFromJson(final com.kwad.sdk.core.JsonModel jsonModel,
                                   final org.json.JSONObject jsonObject) {
        com.kwad.sdk.core.json.parser.AdTrackInfoConverter.fillTrackInfo(
                (com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJsonObject(final com.kwad.sdk.core.JsonModel jsonModel,
                                                  final org.json.JSONObject jsonObject) {
        return com.kwad.sdk.core.json.parser.AdTrackInfoConverter.buildTrackInfoJson(
                (com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo) jsonModel, jsonObject);
    }

    private static void fillTrackInfo
            (final com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo adTrackInfo,
                    final org.json.JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        adTrackInfo.type = jsonObject.optInt(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 205));
        // The list is replaced before the array is read. After a parse with a non-null jsonObject,
        // urls is therefore an empty list rather than null when the array key is missing.
        adTrackInfo.urls = new java.util.ArrayList<>();
        org.json.JSONArray jsonArray = jsonObject.optJSONArray(
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 230));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String. A number, nested object or JSON null element
                // (opt returns JSONObject.NULL for the last) makes the cast throw
                // ClassCastException, aborting the parse with earlier elements already added.
                adTrackInfo.urls.add((String) jsonArray.opt(i));
            }
        }
    }

    private static org.json.JSONObject buildTrackInfoJson
            (final com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo adTrackInfo,
             org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        // A type of 0 is left out; reading it back through optInt with no default gives 0 again.
        if (adTrackInfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 155)
                    , adTrackInfo.type);
        }
        // urls is written even when empty and is passed as is, so how a null list is stored
        // depends on JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                com.u.boh.StringDecoder.decryptString(new byte[]{}, 215)
                , adTrackInfo.urls);
        return jsonObject;
    }
}
