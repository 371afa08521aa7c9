package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.c.ShowRecord;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ShowRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((ShowRecord) jsonModel, jSONObject);
    }

    private static void parseFields(ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        showRecord.lastShowTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 49));
        showRecord.showCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 207));
    }

    private static JSONObject toJsonFields(ShowRecord showRecord, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (showRecord.lastShowTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 61), showRecord.lastShowTime);
        }
        if (showRecord.showCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 241), showRecord.showCount);
        }
        return jSONObject;
    }
}
