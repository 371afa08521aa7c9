/*
 * Maps one live chat message, its userName and content, between an AdLiveMessageItemInfo and a
 * JSONObject. The interface methods cast the b_2 model to that item type and pass it to the
 * private static a, which reads, or b, which writes.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class ad implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) model, jSONObject);
    }

    /**
     * Does nothing when the object is null, so earlier field values survive. A missing key sets
     * its field to an empty string, because optString returns one in that case.
     */
    private static void a(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLiveMessageItemInfo.userName = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 151));
        // a JSON null read as text counts as an empty value
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    /**
     * Passes on a key only for non-empty text, so a message with userName "x" and empty content
     * sends only the user-name key to putValue. A null field is skipped the same way as an empty
     * one.
     */
    private static JSONObject b(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adLiveMessageItemInfo.userName;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 136), adLiveMessageItemInfo.userName);
        }
        String str2 = adLiveMessageItemInfo.content;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 134), adLiveMessageItemInfo.content);
        }
        return jSONObject;
    }
}
