/*
 * Converts an AdTemplateData model to and from a JSONObject: an int id, three lists of strings and
 * a nested ReflectModel. The public interface methods cast the model and delegate to private
 * static readFields and writeFields. Reading always installs new list and ReflectModel instances,
 * replacing whatever the model held before. Writing skips the id when it is zero but always writes
 * the three lists and the nested model.
 */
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
        adTemplateData.id = json.optInt(StringDecoder.decryptString(new byte[]{}, 162));
        // Each list is replaced before the array is looked up, so a missing array leaves an empty
        // list rather than null or stale entries.
        adTemplateData.requiredClasses = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 30));
        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                // Each element is cast straight to String, so a number, nested object or JSON null
                // inside the array throws ClassCastException and stops the read partway through.
                adTemplateData.requiredClasses.add((String) itemsArray.opt(i));
            }
        }
        // The nested model is always created, even when the key is absent; parseJson then receives
        // whatever optJSONObject returned, which is null in that case.
        adTemplateData.valueRef = new ReflectModel();
        adTemplateData.valueRef.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 192)));
        adTemplateData.classPatterns = new ArrayList();
        JSONArray entriesArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 99));
        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                adTemplateData.classPatterns.add((String) entriesArray.opt(i));
            }
        }
        adTemplateData.stackPatterns = new ArrayList();
        JSONArray valuesArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 200));
        if (valuesArray != null) {
            for (int i = 0; i < valuesArray.length(); i++) {
                adTemplateData.stackPatterns.add((String) valuesArray.opt(i));
            }
        }
    }

    private static JSONObject writeFields(AdTemplateData adTemplateData, JSONObject json) {
        // A null target makes a new object, which is why the result must be taken from the return
        // value.
        if (json == null) {
            json = new JSONObject();
        }
        if (adTemplateData.id != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString( new byte[]{}, 24), adTemplateData.id);
        }
        // Unlike the id, the lists and nested model have no default check, so they are written
        // even when empty.
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 117), adTemplateData.requiredClasses);
        JsonUtils.putModel(json, StringDecoder.decryptString(new byte[]{}, 153), adTemplateData.valueRef);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 89), adTemplateData.classPatterns);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 94), adTemplateData.stackPatterns);
        return json;
    }
}
