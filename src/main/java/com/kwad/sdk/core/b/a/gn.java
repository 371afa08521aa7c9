/*
 * Converts KGeoInfo between its model fields and JSON, with latitude and longitude as doubles and
 * range and rate as ints. a() fills the cast model from the object and returns early on null. b()
 * writes only the fields that differ from zero into the given object, or a new one, and then
 * returns it.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gn implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        KGeoInfo kGeoInfo = (KGeoInfo) model;
        if (object == null) {
            return;
        }
        // optDouble gives NaN, not 0.0, for a missing or non-numeric key, while optInt below gives
        // 0.
        kGeoInfo.latitude = object.optDouble(StringDecryptKt.decryptString(new byte[0], 88));
        kGeoInfo.longitude = object.optDouble(StringDecryptKt.decryptString(new byte[0], 49));
        kGeoInfo.range = object.optInt(StringDecoder.decode(new byte[0], 247));
        kGeoInfo.rate = object.optInt(StringDecoder.decode(new byte[0], 87));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        KGeoInfo kGeoInfo = (KGeoInfo) model;
        if (object == null) {
            object = new JSONObject();
        }
        // A coordinate of exactly 0.0 is treated as unset and left out.
        if (kGeoInfo.latitude != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 236), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 94), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 136), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            z.putValue(object, StringDecoder.decode(new byte[0], 96), kGeoInfo.rate);
        }
        return object;
    }
}
