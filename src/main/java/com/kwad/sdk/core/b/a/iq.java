/*
 * Maps a jshandler ah.a model, which has twelve string fields and nine int fields, to and from a
 * JSONObject. a() overwrites every field from json, so a field whose key is absent is reset to ""
 * or 0 rather than kept. b() writes only non-default values into the given or a new JSONObject and
 * returns it. The public entry points cast the b_2 model to ah.a, so any other model type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

// Reads and writes the fields of a jshandler ah.a model from and to JSON;
// empty strings and zero numbers are left out when writing.
public final class iq implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.ah.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.ah.a) model, json);
    }

    /**
     * A null json is the only case that leaves the model's earlier values in place.
     */
    private static void a(com.kwad.components.core.webview.jshandler.ah.a info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.aap = json.optString(StringDecoder.decode(new byte[]{}, 15));
        // optString yields the text "null" for a JSON null value. Each string field below resets
        // that text to "" so callers never see it.
        if (JSONObject.NULL.toString().equals(info.aap)) {
            info.aap = "";
        }
        // An int field gets 0 when its key is missing or its value cannot be read as a number. A
        // numeric string such as "12" is coerced to 12, and a double such as 3.7 is truncated to
        // 3.
        info.aaq = json.optInt(StringDecoder.decode(new byte[]{}, 83));
        info.aar = json.optString(StringDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(info.aar)) {
            info.aar = "";
        }
        info.aas = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 165));
        info.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 75));
        info.appVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }
        info.appName = json.optString(StringDecoder.decode(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.appId = json.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(info.appId)) {
            info.appId = "";
        }
        info.aat = json.optString(StringDecoder.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(info.aat)) {
            info.aat = "";
        }
        info.aau = json.optString(StringDecoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(info.aau)) {
            info.aau = "";
        }
        info.model = json.optString(StringDecryptKt.decryptString(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(info.model)) {
            info.model = "";
        }
        info.aav = json.optString(StringDecoder.decode(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(info.aav)) {
            info.aav = "";
        }
        info.aaw = json.optInt(StringDecoder.decode(new byte[]{}, 109));
        info.aax = json.optString(StringDecryptKt.decryptString(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(info.aax)) {
            info.aax = "";
        }
        info.aay = json.optInt(StringDecoder.decode(new byte[]{}, 180));
        info.aaz = json.optString(StringDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(info.aaz)) {
            info.aaz = "";
        }
        info.aaA = json.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(info.aaA)) {
            info.aaA = "";
        }
        // The last four int fields have no null handling, because optInt always returns a
        // primitive.
        info.aaB = json.optInt(StringDecoder.decode(new byte[]{}, 33));
        info.aaC = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 18));
        info.aaD = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 158));
        info.aaE = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 19));
    }

    /**
     * If the caller passes a JSONObject, the values are added alongside any keys it already holds.
     * Only a null json gets a fresh object.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.ah.a info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A string is written only when it is non-null and non-empty. An absent key reads back as
        // "", so a null field and an empty field both come back as "".
        if (info.aap != null && !info.aap.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 254), info.aap);
        }
        // An int equal to 0 is skipped. A reader using optInt gets 0 for the absent key anyway, so
        // nothing is lost.
        if (info.aaq != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 93), info.aaq);
        }
        if (info.aar != null && !info.aar.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 138), info.aar);
        }
        if (info.aas != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 223), info.aas);
        }
        if (info.sdkType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 39), info.sdkType);
        }
        if (info.appVersion != null && !info.appVersion.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 34), info.appVersion);
        }
        if (info.appName != null && !info.appName.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 98), info.appName);
        }
        if (info.appId != null && !info.appId.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 137), info.appId);
        }
        if (info.aat != null && !info.aat.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 167), info.aat);
        }
        if (info.aau != null && !info.aau.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 202), info.aau);
        }
        if (info.model != null && !info.model.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 3), info.model);
        }
        if (info.aav != null && !info.aav.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 30), info.aav);
        }
        if (info.aaw != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 73), info.aaw);
        }
        if (info.aax != null && !info.aax.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 22), info.aax);
        }
        if (info.aay != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 241), info.aay);
        }
        if (info.aaz != null && !info.aaz.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 89), info.aaz);
        }
        if (info.aaA != null && !info.aaA.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 91), info.aaA);
        }
        // The remaining int fields follow the same rule of skipping zero values.
        if (info.aaB != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 91), info.aaB);
        }
        if (info.aaC != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 166), info.aaC);
        }
        if (info.aaD != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 18), info.aaD);
        }
        if (info.aaE != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 81), info.aaE);
        }
        // This is the object that was passed in, when one was, so the caller's instance is
        // modified too.
        return json;
    }
}
