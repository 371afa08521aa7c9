package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Maps the actTypeId and sceneTypeId integers of ActivityInfo to and from a JSONObject. The d_2
 * methods cast b_2 to ActivityInfo and forward to the private static pair.
 */
public final class f implements d_2 {
    private static void a(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each missing key reads as 0 through optInt. A null source returns at once and keeps both
        // old values.
        activityInfo.actTypeId = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 136));
        activityInfo.sceneTypeId = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 112));
    }

    private static JSONObject b(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each nonzero field is written on its own check. For example, actTypeId 3 with
        // sceneTypeId 0 adds one entry, and the zero field is skipped.
        int actTypeId = activityInfo.actTypeId;
        if (actTypeId != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), sceneTypeId);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((ActivityInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((ActivityInfo) obj, jsonObject);
    }
}
