/*
 * Converts an AdLiveMessageInfoList to and from a JSONObject that holds its messages as one array.
 * The d_2 methods cast the b_2 model and delegate to the private static a and b. The reader a
 * builds each item through the item's own parseJson, while the writer b passes the whole list to
 * putValue.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ac implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jSONObject);
    }

    private static void a(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array is checked, so after any non-null JSON it is a
        // fresh list, left empty when the key is missing or is not an array.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 126));
        if (optJSONArray != null) {
            for (int index = 0; index < optJSONArray.length(); index++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                adLiveMessageItemInfo.parseJson(optJSONArray.optJSONObject(index));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
            }
        }
    }

    private static JSONObject b(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the single-value fields in the other converters, the list is handed over with no
        // null or empty check.
        com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 20), adLiveMessageInfoList.adLiveMessageInfos);
        return jSONObject;
    }
}
