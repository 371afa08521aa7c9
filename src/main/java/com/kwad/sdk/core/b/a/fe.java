package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Maps three int fields (Zy, Zz, Oj) and one string (ZA) of
 * com.kwad.components.core.webview.jshandler.j.b to and from a JSONObject. The d_2 methods cast
 * b_2 to that type and forward to the private static pair, which changes the model in place.
 */
public final class fe implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.j.b jsPairInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // With a non-null source, each int reads as 0 when its key is missing, and ZA reads as "".
        jsPairInfo.Zy = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 78));
        jsPairInfo.Zz = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 220));
        jsPairInfo.Oj = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 34));
        jsPairInfo.ZA = jsonObject.optString(StringDecoder.decode(new byte[]{}, 60));
        // optString returns "null" for a JSON null, and this check turns it into "" so ZA never
        // holds that word.
        if (JSONObject.NULL.toString().equals(jsPairInfo.ZA)) {
            jsPairInfo.ZA = "";
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.j.b jsPairInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is checked on its own, with zero ints and null or empty strings skipped. For
        // example, Zy 1, Zz 0, Oj 4 and ZA "" add two entries.
        int type = jsPairInfo.Zy;
        if (type != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 179), type);
        }
        int pairId = jsPairInfo.Zz;
        if (pairId != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 84), pairId);
        }
        int count = jsPairInfo.Oj;
        if (count != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 176), count);
        }
        String str = jsPairInfo.ZA;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 242), jsPairInfo.ZA);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.j.b) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.j.b) jsonModel, jsonObject);
    }
}
