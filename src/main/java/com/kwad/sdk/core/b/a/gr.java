/*
 * Reads and writes the adStyle and QD ints of the page model cast from the argument. a() leaves
 * the model untouched when the object is null and otherwise uses optInt, so a missing key gives 0.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gr implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        com.kwad.components.core.page.b.a pageStyleInfo = (com.kwad.components.core.page.b.a) model;
        if (object == null) {
            return;
        }
        pageStyleInfo.adStyle = object.optInt(StringDecoder.decode(new byte[0], 141));
        pageStyleInfo.QD = object.optInt(StringDecoder.decode(new byte[0], 254));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        com.kwad.components.core.page.b.a pageStyleInfo = (com.kwad.components.core.page.b.a) model;
        // A null object is replaced by a new one, which is then returned.
        if (object == null) {
            object = new JSONObject();
        }
        // Zero fields are skipped, which matches the 0 that a() yields for an absent key.
        if (pageStyleInfo.adStyle != 0) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 85), pageStyleInfo.adStyle);
        }
        if (pageStyleInfo.QD != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 155), pageStyleInfo.QD);
        }
        return object;
    }
}
