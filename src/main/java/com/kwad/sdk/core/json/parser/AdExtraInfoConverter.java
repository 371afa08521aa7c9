package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.AdExtraInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdExtraInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFields((AdExtraInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdExtraInfo) model, json);
    }

    private static void readFields(AdExtraInfo adExtraInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adExtraInfo.pageType = json.optInt(StringDecoder.decryptString(new byte[]{}, 198));
        adExtraInfo.pageName = json.optString(StringDecryptKt.decryptString(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(adExtraInfo.pageName)) {
            adExtraInfo.pageName = "";
        }
        adExtraInfo.stayTime = json.optInt(StringDecoder.decryptString(new byte[]{}, 234));
        adExtraInfo.clickCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 194));
        adExtraInfo.startTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 206));
        adExtraInfo.endTime = json.optLong(StringDecoder.decryptString(new byte[]{}, 99));
    }

    private static JSONObject writeFields(AdExtraInfo adExtraInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adExtraInfo.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 36), adExtraInfo.pageType);
        }
        if (adExtraInfo.pageName != null && !adExtraInfo.pageName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 152), adExtraInfo.pageName);
        }
        if (adExtraInfo.stayTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 171), adExtraInfo.stayTime);
        }
        if (adExtraInfo.clickCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 34), adExtraInfo.clickCount);
        }
        if (adExtraInfo.startTime != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 253), adExtraInfo.startTime);
        }
        if (adExtraInfo.endTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 167), adExtraInfo.endTime);
        }
        return json;
    }
}
