/*
 * Success envelope: a result code plus the wrapped model, which JsonUtils.putModel writes as a
 * nested entry. The only constructor takes just the payload, so every instance reports 1.
 * parseJson is empty, so the type is only serialized.
 */
package com.kwad.sdk.core.webview.response;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {

    public final JsonModel payload;

    public final int result;

    public ResultWrapper(JsonModel jsonModel) {
        this.result = 1;
        this.payload = jsonModel;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 189), this.result);
        JsonUtils.putModel(jSONObject, StringDecoder.decryptString(new byte[0], 145), this.payload);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }
}
