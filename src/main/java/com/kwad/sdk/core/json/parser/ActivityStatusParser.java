/*
 * Reads and writes the lastShowTime long and the activateCount int of an ActivityStatusInfo
 * through a JSONObject. Both public methods cast the model and forward to static helpers. Parsing
 * fills the fields from the given object, and serializing writes into the caller's object or a new
 * one, which is then returned.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.activity.status.model.ActivityStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ActivityStatusParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((ActivityStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((ActivityStatusInfo) jsonModel, jSONObject);
    }

    private static void parseFields(ActivityStatusInfo activityStatusInfo, JSONObject jSONObject) {
        // With null input neither field is changed.
        if (jSONObject == null) {
            return;
        }
        // Missing or non-numeric entries read as 0 for both optLong and optInt.
        activityStatusInfo.lastShowTime = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 99));
        activityStatusInfo.activateCount = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 184));
    }

    private static JSONObject toJsonFields(ActivityStatusInfo activityStatusInfo, JSONObject jSONObject) {
        // A null target is replaced, so the caller always gets a non-null result.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out, so a record whose fields are both zero serializes to an empty
        // object.
        if (activityStatusInfo.lastShowTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 167), activityStatusInfo.lastShowTime);
        }
        if (activityStatusInfo.activateCount != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 63), activityStatusInfo.activateCount);
        }
        return jSONObject;
    }
}
