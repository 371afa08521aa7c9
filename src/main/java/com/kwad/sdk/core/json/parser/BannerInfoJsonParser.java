/*
 * Copies a bottom banner's two integer settings between a JSONObject and an
 * AdMatrixInfo.BottomBannerInfo model. parseJson reads each field with optInt, so a missing or
 * non-numeric key leaves 0. toJson writes only the fields that are nonzero. Both public methods
 * cast the model, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class BannerInfoJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseBannerInfo((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildBannerInfoJson((AdMatrixInfo.BottomBannerInfo) model, json);
    }

    private static void parseBannerInfo(AdMatrixInfo.BottomBannerInfo model, JSONObject jsonObject) {
        // A null source leaves every field of the model as it was rather than resetting it to 0.
        if (jsonObject == null) {
            return;
        }
        model.bannerSizeType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 87));
        model.bannerAdType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 123));
    }

    private static JSONObject buildBannerInfoJson(AdMatrixInfo.BottomBannerInfo model, JSONObject json) {
        // When the caller passes an object, fields are added into it and that same instance is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A value of 0 is skipped, so in the output it looks the same as a field that was never
        // set.
        if (model.bannerSizeType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 53), model.bannerSizeType);
        }
        if (model.bannerAdType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 136), model.bannerAdType);
        }
        return json;
    }
}
