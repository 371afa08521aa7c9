package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.c.DailyCounterRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialCountInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((DailyCounterRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((DailyCounterRecord) jsonModel, jSONObject);
    }

    private static void parseFields(DailyCounterRecord dailyCounterRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        dailyCounterRecord.lastShowTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 29));
        dailyCounterRecord.dailyShowCount = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 66));
        dailyCounterRecord.dailyCloseCount = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 95));
    }

    private static JSONObject toJsonFields(DailyCounterRecord dailyCounterRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (dailyCounterRecord.lastShowTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 187), dailyCounterRecord.lastShowTime);
        }
        if (dailyCounterRecord.dailyShowCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 175), dailyCounterRecord.dailyShowCount);
        }
        if (dailyCounterRecord.dailyCloseCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 101), dailyCounterRecord.dailyCloseCount);
        }
        return jSONObject;
    }
}
