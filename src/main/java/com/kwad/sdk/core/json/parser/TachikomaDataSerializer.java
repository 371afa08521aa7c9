/*
 * Reads and writes the data string of a TachikomaData as JSON; fromJson and toJson cast the model
 * and delegate to readFrom and writeTo, each using a key decoded at run time.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaDataSerializer implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFrom((TachikomaData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((TachikomaData) model, json);
    }

    private static void readFrom(TachikomaData tachikomaData, JSONObject json) {
        // A null source leaves the current data in place rather than clearing it.
        if (json == null) {
            return;
        }
        tachikomaData.data = json.optString(StringDecryptKt.decrypt(new byte[]{}, 214));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    private static JSONObject writeTo(TachikomaData tachikomaData, JSONObject json) {
        if (json == null) {
            // Without a target a new object is made; otherwise the caller's object is filled and
            // returned, and its existing keys stay if data is empty.
            json = new JSONObject();
        }
        String data = tachikomaData.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 243), tachikomaData.data);
        }
        return json;
    }
}
