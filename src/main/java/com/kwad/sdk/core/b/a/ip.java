/*
 * Moves the playableExtraData string of a jshandler ag.a model between the object and a
 * JSONObject. a() fills the field from json. b() adds the field to json, creating a JSONObject if
 * json is null, and returns it. Both public methods cast the b_2 model first.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

// Reads and writes the playable extra data of a jshandler ag.a model from and to JSON.
public final class ip implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.ag.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.ag.a) model, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.ag.a data, JSONObject json) {
        if (json == null) {
            return;
        }
        data.playableExtraData = json.optString(StringDecryptKt.decryptString(new byte[]{}, 193));
        // optString turns a JSON null into the text "null", so that text is stored as an empty
        // string instead.
        if (JSONObject.NULL.toString().equals(data.playableExtraData)) {
            data.playableExtraData = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.ag.a data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty values are left out. optString gives "" for an absent key, so both come
        // back as "" when read.
        if (data.playableExtraData != null && !data.playableExtraData.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 195), data.playableExtraData);
        }
        return json;
    }
}
