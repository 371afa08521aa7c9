/*
 * Serializes the model class b from the reward.c package, which has two int fields, rV and rW. a()
 * ignores a null object and otherwise reads both fields, using 0 for missing keys. b() fills the
 * given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class gp implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        com.kwad.components.ad.reward.c.b rewardEvent = (com.kwad.components.ad.reward.c.b) model;
        if (object == null) {
            return;
        }
        rewardEvent.rV = object.optInt(StringDecryptKt.decryptString(new byte[0], 56));
        rewardEvent.rW = object.optInt(StringDecoder.decode(new byte[0], 207));
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        com.kwad.components.ad.reward.c.b rewardEvent = (com.kwad.components.ad.reward.c.b) model;
        if (object == null) {
            object = new JSONObject();
        }
        // A zero rV is still written here, unlike rW, which is skipped when it is 0.
        z.putValue(object, StringDecoder.decode(new byte[0], 26), rewardEvent.rV);
        if (rewardEvent.rW != 0) {
            z.putValue(object, StringDecryptKt.decryptString(new byte[0], 90), rewardEvent.rW);
        }
        return object;
    }
}
