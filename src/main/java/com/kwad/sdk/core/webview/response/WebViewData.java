/*
 * Page description made of url, data and title strings, mapped to and from a flat JSON object.
 * toJson writes the three fields under their keys, and parseJson reads them back.
 */
package com.kwad.sdk.core.webview.response;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewData implements JsonModel {
    public String data;
    public String pageTitle;
    public String pageUrl;

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 109), this.pageUrl);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 221), this.data);
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 99), this.pageTitle);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null object leaves all three fields as they were.
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string for a missing key, so after a non-null parse none of
        // the three fields is null.
        this.pageUrl = jSONObject.optString(StringDecoder.decryptString(new byte[0], 238));
        this.data = jSONObject.optString(StringDecoder.decryptString(new byte[0], 81));
        this.pageTitle = jSONObject.optString(StringDecoder.decryptString(new byte[0], 102));
    }
}
