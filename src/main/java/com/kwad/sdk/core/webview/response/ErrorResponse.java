/*
 * Failure payload written as a JSON object with two entries, an integer result code and a message.
 * Both are set once in the constructor and never change. parseJson is empty, so this type only
 * serializes outward and reading JSON into it leaves it unchanged.
 */
package com.kwad.sdk.core.webview.response;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ErrorResponse implements JsonModel {

    private final String errorMessage;

    private final int result;

    public ErrorResponse(int i, String str) {
        this.result = i;
        this.errorMessage = str;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[0], 203), this.result);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[0], 178), this.errorMessage);
        return jSONObject;
    }

    /**
     * Does nothing: both fields are final and only the constructor sets them.
     */
    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
    }
}
