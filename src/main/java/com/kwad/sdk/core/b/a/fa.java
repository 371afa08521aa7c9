/*
 * Moves showLiveStatus and showLiveStyle of com.kwad.components.core.webview.jshandler.g.a between
 * the model and a JSONObject. The d_2 methods cast b_2 to that type and forward to the private
 * pair.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class fa implements d_2 {
    private static void a(com.kwad.components.core.webview.jshandler.g.a showLiveInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both fields are ints read with optInt, so a missing key sets 0. A null source leaves
        // both fields untouched.
        showLiveInfo.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 70));
        showLiveInfo.showLiveStyle = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 70));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.g.a showLiveInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero means "not set" here and is never written. For example, status 2 with style 0 adds
        // only the status entry.
        int showLiveStatus = showLiveInfo.showLiveStatus;
        if (showLiveStatus != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 241), showLiveStatus);
        }
        int showLiveStyle = showLiveInfo.showLiveStyle;
        if (showLiveStyle != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 80), showLiveStyle);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((com.kwad.components.core.webview.jshandler.g.a) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((com.kwad.components.core.webview.jshandler.g.a) obj, jsonObject);
    }
}
