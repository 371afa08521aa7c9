/*
 * Copies a CrashConfig's single nested monitorConfig between the model and an org.json object.
 * parseJson and toJson cast the generic JsonModel to CrashConfig, so any other model type throws
 * ClassCastException, then forward to the private static helpers. Parsing hands the nested object
 * to MonitorConfig.parseJson, and writing hands the field to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((CrashConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsonFields((CrashConfig) jsonModel, jsonObject);
    }

    private static void parseFields(CrashConfig crashConfig, JSONObject jsonObject) {
        // A null source returns at once and leaves any existing monitorConfig in place.
        if (jsonObject == null) {
            return;
        }
        // A fresh MonitorConfig replaces the old one even when the key is absent; optJSONObject
        // then yields null, and that null is what MonitorConfig.parseJson receives.
        crashConfig.monitorConfig = new MonitorConfig();
        crashConfig.monitorConfig.parseJson(jsonObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 221)));
    }

    private static JSONObject toJsonFields(CrashConfig crashConfig, JSONObject jsonObject) {
        // A null target gets a new object; otherwise the key is added to the caller's object,
        // which is also returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[0], 159), crashConfig.monitorConfig);
        return jsonObject;
    }
}
