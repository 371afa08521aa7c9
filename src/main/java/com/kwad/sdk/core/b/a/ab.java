/*
 * Copies a live-shop item's status, title, url and price between an AdLiveItemShopInfo and a
 * JSONObject, in both directions. The public pair implements d_2 by casting the b_2 model and
 * handing it to the private static reader a or writer b, so a model of any other type throws
 * ClassCastException. Reading fills every field from the object, while writing passes on only the
 * fields that hold a non-default value.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ab implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject jSONObject) {
        a((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject jSONObject) {
        return b((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) model, jSONObject);
    }

    /**
     * Leaves the model untouched when no JSON is given. Absent keys set status to 0 and the text
     * fields to an empty string, since optInt and optString fall back to those values.
     */
    private static void a(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adLiveItemShopInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 193));
        adLiveItemShopInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 195));
        // a JSON null read as text counts as an empty value
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        adLiveItemShopInfo.price = jSONObject.optString(StringDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    /**
     * Reuses the caller's object or starts a new one. It skips a zero status and any null or empty
     * string, so status 0, title "Shoe", url "" and price "9.9" send only title and price to
     * putValue.
     */
    private static JSONObject b(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adLiveItemShopInfo.status != 0) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 137), adLiveItemShopInfo.status);
        }
        String str = adLiveItemShopInfo.title;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 93), adLiveItemShopInfo.title);
        }
        String str2 = adLiveItemShopInfo.url;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), adLiveItemShopInfo.url);
        }
        String str3 = adLiveItemShopInfo.price;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.z.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), adLiveItemShopInfo.price);
        }
        return jSONObject;
    }
}
