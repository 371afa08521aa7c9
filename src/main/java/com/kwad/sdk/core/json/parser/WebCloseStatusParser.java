/*
 * Moves the boolean interactSuccess and the int closeType of WebCloseStatus between the model and
 * a JSONObject. The interface methods cast the generic model and call private static read and
 * write helpers. Only non-default values are written: false and 0 are left out. On reading,
 * optBoolean and optInt turn a missing key back into false and 0, so defaults survive a round
 * trip.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebCloseStatusParser implements JsonParser {
    /**
     * 解析
     */
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        WebCloseStatus webCloseStatus = (WebCloseStatus) model;
        readWebCloseStatus(webCloseStatus, json);
    }

    /**
     * 序列化
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        WebCloseStatus webCloseStatus = (WebCloseStatus) model;
        return writeWebCloseStatus(webCloseStatus, json);
    }

    private static void readWebCloseStatus(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        // A null source returns early and leaves both fields unchanged.
        if (jSONObject == null) {
            return;
        }
        webCloseStatus.interactSuccess = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 159));
        // optInt accepts a number or a numeric string and returns 0 for anything else.
        webCloseStatus.closeType = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 61));
    }

    private static JSONObject writeWebCloseStatus(WebCloseStatus webCloseStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target is replaced by a new object, which is what gets returned.
            jSONObject = new JSONObject();
        }
        // Only true is written; false produces no key, which reads back as false.
        if (webCloseStatus.interactSuccess) {
            JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 140), webCloseStatus.interactSuccess);
        }
        // A closeType of 0 is omitted, matching the 0 that optInt returns for a missing key.
        if (webCloseStatus.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 227), webCloseStatus.closeType);
        }
        return jSONObject;
    }
}
