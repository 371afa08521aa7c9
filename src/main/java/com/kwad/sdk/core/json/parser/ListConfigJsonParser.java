/*
 * Copies a ReportPayload to and from a JSONObject. Reading sets an int event type and rebuilds the
 * items list, with each element parsed by KeyValueInfo.parseJson. Writing puts both back and skips
 * a zero event type. The public overrides cast the JsonModel and forward to the private static
 * pair.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.ReportPayload;
import com.kwad.sdk.report.model.KeyValueInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListConfigJsonParser implements JsonParser {

    private static void readFromJson(ReportPayload reportPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportPayload.eventType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 57));
        // Replacing the list first means a missing array leaves an empty list and any earlier
        // items are discarded.
        reportPayload.items = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 170));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                KeyValueInfo keyValueInfo = new KeyValueInfo();
                keyValueInfo.parseJson(optJSONArray.optJSONObject(i));
                reportPayload.items.add(keyValueInfo);
            }
        }
    }

    private static JSONObject writeToJson(ReportPayload reportPayload, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = reportPayload.eventType;
        // Zero is the optInt default for a missing key, so it is not written.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 0), i);
        }
        // Items are written even when the list is empty.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), reportPayload.items);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void readFromJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any other JsonModel type throws ClassCastException.
        readFromJson((ReportPayload) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((ReportPayload) jsonModel, jSONObject);
    }
}
