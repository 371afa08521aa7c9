/*
 * Binds the renderType and monitorIndex longs and the materialUrl string of an
 * InterstitialRealTimeInfo to a JSONObject. parseJson and toJson cast the model and hand it to
 * static helpers. Reading normalizes the string so it is never the text of JSON null. Writing
 * skips zero numbers and null or empty strings, so unset fields add no keys.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonHelper;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonFields((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }

    private static void parseFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // renderType is read as a long, with 0 when the key is absent.
        interstitialRealTimeInfo.renderType = jSONObject.optLong(StringDecoder.decryptString(new byte[]{}, 96));
        interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 115));
        // optString returns an empty string when the key is missing.
        interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 66));
        // optString returns a JSON null value as its text form "null". Comparing with
        // JSONObject.NULL.toString() turns that case, and also a literal "null" string, into "".
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }

    private static JSONObject toJsonFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 179), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0) {
            JsonHelper.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 250), interstitialRealTimeInfo.monitorIndex);
        }
        // The local copy lets the null check and the equals call use a single read of the field.
        String str = interstitialRealTimeInfo.materialUrl;
        // Both null and "" are left out. For example, a URL that the check above reset to "" is
        // not written back.
        if (str != null && !str.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 159), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }
}
