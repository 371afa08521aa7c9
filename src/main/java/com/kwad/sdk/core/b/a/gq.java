/*
 * Moves the three int fields aZY, aZZ and baa of the cast model between the model and a
 * JSONObject. a() stops at a null object and otherwise sets each field from its key, using 0 for
 * absent or non-numeric values. b() writes only the non-zero fields into the given object, or a
 * new one when null, so a field of 0 and a missing key read back the same way.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gq implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        com.kwad.sdk.utils.b.a counterInfo = (com.kwad.sdk.utils.b.a) model;
        if (object == null) {
            return;
        }
        counterInfo.aZY = object.optInt(StringDecryptKt.decryptString(new byte[0], 159));
        counterInfo.aZZ = object.optInt(StringDecoder.decode(new byte[0], 141));
        counterInfo.baa = object.optInt(StringDecoder.decode(new byte[0], 117));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        com.kwad.sdk.utils.b.a counterInfo = (com.kwad.sdk.utils.b.a) model;
        if (object == null) {
            object = new JSONObject();
        }
        if (counterInfo.aZY != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 110), counterInfo.aZY);
        }
        if (counterInfo.aZZ != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 80), counterInfo.aZZ);
        }
        if (counterInfo.baa != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 212), counterInfo.baa);
        }
        return object;
    }
}
