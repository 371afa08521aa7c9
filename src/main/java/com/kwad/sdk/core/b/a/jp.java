/*
 * Reads and writes the fields of an AdMatrixInfo.ShakeInfo against a JSONObject. The public a and
 * b cast the b_2 argument to ShakeInfo and pass it to private static helpers.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class jp implements d_2 {

    /**
     * A null object leaves shakeInfo unchanged. Otherwise every field is overwritten: missing keys
     * give "", 0 or false, and a JSON null title or subtitle is turned from "null" into "".
     */
    private static void a(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        shakeInfo.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        shakeInfo.acceleration = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 32));
        shakeInfo.clickDisabled = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 149));
        shakeInfo.componentIndex = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 180));
        shakeInfo.enable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 223));
    }

    /**
     * Emits only non-default values, skipping null or empty strings, an acceleration or
     * componentIndex of 0, and false flags. The reader restores those same defaults for absent
     * keys, so enable=false writes nothing and reads back as false.
     */
    private static JSONObject b(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String title = shakeInfo.title;
        if (title != null && !title.equals("")) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 189), shakeInfo.title);
        }
        String subtitle = shakeInfo.subtitle;
        if (subtitle != null && !subtitle.equals("")) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 60), shakeInfo.subtitle);
        }
        int acceleration = shakeInfo.acceleration;
        if (acceleration != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 71), acceleration);
        }
        boolean clickDisabled = shakeInfo.clickDisabled;
        if (clickDisabled) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 195), clickDisabled);
        }
        int componentIndex = shakeInfo.componentIndex;
        if (componentIndex != 0) {
            z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 156), componentIndex);
        }
        boolean enable = shakeInfo.enable;
        if (enable) {
            z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 21), enable);
        }
        return jsonObject;
    }

    /**
     * Throws ClassCastException if type is not a ShakeInfo.
     */
    @Override  // com.kwad.sdk.core.d_2
    public final void a(b_2 type, JSONObject jsonObject) {
        a((AdMatrixInfo.ShakeInfo) type, jsonObject);
    }

    @Override  // com.kwad.sdk.core.d_2
    public final JSONObject b(b_2 type, JSONObject jsonObject) {
        return b((AdMatrixInfo.ShakeInfo) type, jsonObject);
    }
}
