/*
 * Reads and writes the int field kr of the web model cast from the argument, using one JSON key in
 * each direction. a() does nothing for a null object and stores 0 when the key is missing or not
 * numeric. b() writes kr only when it is non-zero, so a zero value comes back from a round trip as
 * an absent key.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

public final class gl implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        com.kwad.components.core.webview.jshandler.bi.a webBiModel = (com.kwad.components.core.webview.jshandler.bi.a) model;
        if (object == null) {
            return;
        }
        webBiModel.kr = object.optInt(StringDecryptKt.decryptString(new byte[0], 164));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        com.kwad.components.core.webview.jshandler.bi.a webBiModel = (com.kwad.components.core.webview.jshandler.bi.a) model;
        if (object == null) {
            object = new JSONObject();
        }
        if (webBiModel.kr != 0) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 30), webBiModel.kr);
        }
        return object;
    }
}
