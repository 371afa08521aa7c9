/*
 * Converts an AdMatrixInfo.InstalledActivateInfo between its fields and a JSONObject: cardSwitch,
 * a boolean, and showTime, a long. The cast happens in parseJson and toJson, so the model must be
 * that type, and the helpers hold all the field logic.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InstalledActivateInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((AdMatrixInfo.InstalledActivateInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        // Null JSON does nothing, so the model keeps whatever values it already had.
        if (jSONObject == null) {
            return;
        }
        // Absent keys give false for cardSwitch and 0 for showTime.
        installedActivateInfo.cardSwitch = jSONObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 47));
        installedActivateInfo.showTime = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 154));
    }

    private static JSONObject toJsonFields(AdMatrixInfo.InstalledActivateInfo installedActivateInfo, JSONObject jSONObject) {
        // When no target is given, a new object is built and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Default values are skipped on output: false for cardSwitch and 0 for showTime. For
        // example, cardSwitch true with showTime 0 produces an object with a single key.
        if (installedActivateInfo.cardSwitch) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 0), installedActivateInfo.cardSwitch);
        }
        if (installedActivateInfo.showTime != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 164), installedActivateInfo.showTime);
        }
        return jSONObject;
    }
}
