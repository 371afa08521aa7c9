/*
 * Moves seven string fields of MonitorInfo between the model and a JSONObject. parseFields reads
 * each one with optString and replaces the text "null" with "". buildJson writes only fields that
 * are neither null nor empty, into the caller's object or a new one. Keys come from decoder calls
 * at each use, and the two JsonParser methods cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.MonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link MonitorInfo} fields; empty values are not written.
 */
public final class MonitorInfoParser
        implements JsonParser {
    /**
     * A null object returns before any field changes. Otherwise all seven fields are overwritten,
     * and absent keys become "".
     */
    private static void parseFields(MonitorInfo monitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        monitorInfo.appId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 155));
        // optString renders a JSON null as "null". This check and its six copies below turn it
        // into "", so null and missing look the same to callers.
        if (JSONObject.NULL.toString().equals(monitorInfo.appId)) {
            monitorInfo.appId = "";
        }
        monitorInfo.appVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(monitorInfo.appVersion)) {
            monitorInfo.appVersion = "";
        }
        monitorInfo.sdkVersion = jSONObject.optString(StringDecryptKt.cnDecryptString(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(monitorInfo.sdkVersion)) {
            monitorInfo.sdkVersion = "";
        }
        monitorInfo.deviceId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(monitorInfo.deviceId)) {
            monitorInfo.deviceId = "";
        }
        monitorInfo.osVersion = jSONObject.optString(StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(monitorInfo.osVersion)) {
            monitorInfo.osVersion = "";
        }
        monitorInfo.deviceModel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 34));
        if (JSONObject.NULL.toString().equals(monitorInfo.deviceModel)) {
            monitorInfo.deviceModel = "";
        }
        monitorInfo.processName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(monitorInfo.processName)) {
            monitorInfo.processName = "";
        }
    }

    private static JSONObject buildJson(MonitorInfo monitorInfo, JSONObject jSONObject) {
        // Filling a passed-in object lets these keys sit beside keys written elsewhere, and any
        // existing keys not listed here are left as they are.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Example: a model with only deviceId set yields an object holding just that one key, and
        // parsing it back gives "" for the other six.
        if (monitorInfo.appId != null && !monitorInfo.appId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 82), monitorInfo.appId);
        }
        if (monitorInfo.appVersion != null && !monitorInfo.appVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 8), monitorInfo.appVersion);
        }
        if (monitorInfo.sdkVersion != null && !monitorInfo.sdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 255), monitorInfo.sdkVersion);
        }
        if (monitorInfo.deviceId != null && !monitorInfo.deviceId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 89), monitorInfo.deviceId);
        }
        if (monitorInfo.osVersion != null && !monitorInfo.osVersion.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 155), monitorInfo.osVersion);
        }
        if (monitorInfo.deviceModel != null && !monitorInfo.deviceModel.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 220), monitorInfo.deviceModel);
        }
        if (monitorInfo.processName != null && !monitorInfo.processName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 253), monitorInfo.processName);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // Passing a model of another type throws ClassCastException here.
        parseFields((MonitorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((MonitorInfo) model, jsonObject);
    }
}
