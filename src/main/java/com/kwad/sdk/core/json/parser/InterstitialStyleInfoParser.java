package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.stat.DailyShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialStyleInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((DailyShowRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((DailyShowRecord) jsonModel, jSONObject);
    }

    private static void parseFields(DailyShowRecord dailyShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        dailyShowRecord.lastShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 70));
        dailyShowRecord.dailyShowCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 40));
    }

    private static JSONObject toJsonFields(DailyShowRecord dailyShowRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dailyShowRecord.lastShowTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 161), dailyShowRecord.lastShowTime);
        }
        if (dailyShowRecord.dailyShowCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 46), dailyShowRecord.dailyShowCount);
        }
        return jSONObject;
    }
}
