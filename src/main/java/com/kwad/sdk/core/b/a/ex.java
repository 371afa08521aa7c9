/*
 * Carries the single fullScreenEndCardSwitch flag of AdInfo.FullScreenVideoInfo between the model
 * and a JSONObject. The d_2 methods cast b_2 to that type and forward to the private pair.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;

import org.json.JSONObject;

public final class ex implements d_2 {
    private static void a(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing, so only a null source leaves the flag
        // untouched.
        fullScreenVideoInfo.fullScreenEndCardSwitch = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 168));
    }

    private static JSONObject b(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean endCardSwitch = fullScreenVideoInfo.fullScreenEndCardSwitch;
        // Only true is written, because false is the read default. A false flag therefore returns
        // the target object with no key added.
        if (endCardSwitch) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 36), endCardSwitch);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((AdInfo.FullScreenVideoInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((AdInfo.FullScreenVideoInfo) obj, jsonObject);
    }
}
