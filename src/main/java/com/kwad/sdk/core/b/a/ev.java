/*
 * Reads and writes the fraud flag and code of RewardFraudVerifyRespInfo.FraudDataInfo against a
 * JSONObject. The d_2 methods cast b_2 to that type and forward to the private static pair.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ev implements d_2 {
    /**
     * Does nothing for a null source. Otherwise both fields are overwritten, and a missing key
     * gives false for fraud and 0 for code.
     */
    private static void a(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        fraudDataInfo.fraud = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 207));
        fraudDataInfo.code = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 180));
    }

    private static JSONObject b(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean fraud = fraudDataInfo.fraud;
        // Values of false and 0 are left out. A model with fraud false and code 0 therefore adds
        // nothing, while fraud true with code 5 adds two keys.
        if (fraud) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 173), fraud);
        }
        int code = fraudDataInfo.code;
        if (code != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 208), code);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((RewardFraudVerifyRespInfo.FraudDataInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((RewardFraudVerifyRespInfo.FraudDataInfo) obj, jsonObject);
    }
}
