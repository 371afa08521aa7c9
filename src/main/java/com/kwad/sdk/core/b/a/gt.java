/*
 * Converts the two button titles of a LiveReservationPlayEndInfo between the model and JSON. a()
 * reads each title with a fallback string for a missing key. b() writes both titles
 * unconditionally into the given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gt implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo = (AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model;
        if (object == null) {
            return;
        }
        // Unlike the other string readers in these files, this one does not map the text "null" to
        // an empty string, and a missing key yields the decoded fallback instead of an empty
        // string.
        liveReservationPlayEndInfo.detailBtnTitle = object.optString(StringDecoder.decode(new byte[0], 155), new String(StringDecoder.decode(new byte[0], 69)));
        liveReservationPlayEndInfo.reservationBtnTitle = object.optString(StringDecoder.decode(new byte[0], 6), new String(StringDecoder.decode(new byte[0], 104)));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo = (AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) model;
        if (object == null) {
            object = new JSONObject();
        }
        z.putValue(object, StringDecoder.decode(new byte[0], 90), liveReservationPlayEndInfo.detailBtnTitle);
        z.putValue(object, StringDecryptKt.decryptString(new byte[0], 156), liveReservationPlayEndInfo.reservationBtnTitle);
        return object;
    }
}
