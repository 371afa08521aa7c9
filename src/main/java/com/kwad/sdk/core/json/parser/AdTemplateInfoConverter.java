package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.reflect.AdTemplateData;
import com.kwad.sdk.reflect.ReflectModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTemplateInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFields((AdTemplateData) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdTemplateData) model, json);
    }

    private static void readFields(AdTemplateData adTemplateData, JSONObject json) {
        if (json == null) {
            return;
        }
        adTemplateData.type = json.optInt(StringDecoder.decryptString(new byte[]{}, 162));
        adTemplateData.items = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 30));
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                adTemplateData.items.add((String) itemsArray.opt(i));
            }
        }
        adTemplateData.reflectModel = new ReflectModel();
        adTemplateData.reflectModel.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 192)));
        adTemplateData.entries = new ArrayList();
        JSONArray entriesArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 99));
        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                adTemplateData.entries.add((String) entriesArray.opt(i));
            }
        }
        adTemplateData.values = new ArrayList();
        JSONArray valuesArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 200));
        if (valuesArray != null) {
            for (int i = 0; i < valuesArray.length(); i++) {
                adTemplateData.values.add((String) valuesArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(AdTemplateData adTemplateData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adTemplateData.type != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString( new byte[]{}, 24), adTemplateData.type);
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 117), adTemplateData.items);
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 153), adTemplateData.reflectModel);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 89), adTemplateData.entries);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 94), adTemplateData.values);
        return json;
    }
}
