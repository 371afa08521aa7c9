/*
 * Carries the single string field aev of the tachikoma model between the model and JSON.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gs implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        com.kwad.components.core.webview.tachikoma.c.m tachikomaModel = (com.kwad.components.core.webview.tachikoma.c.m) model;
        if (object == null) {
            return;
        }
        tachikomaModel.aev = object.optString(StringDecryptKt.decryptString(new byte[0], 47));
        // optString yields the text "null" for a JSON null, and that text is mapped to an empty
        // string here.
        if (JSONObject.NULL.toString().equals(tachikomaModel.aev)) {
            tachikomaModel.aev = "";
        }
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        com.kwad.components.core.webview.tachikoma.c.m tachikomaModel = (com.kwad.components.core.webview.tachikoma.c.m) model;
        if (object == null) {
            object = new JSONObject();
        }
        // Null and empty values are both left out, and a() reads an absent key back as an empty
        // string, so both come back from a round trip as "".
        if (!(tachikomaModel.aev == null || tachikomaModel.aev.equals(""))) {
            z.putValue(object, StringDecoder.decode(new byte[0], 29), tachikomaModel.aev);
        }
        return object;
    }
}
