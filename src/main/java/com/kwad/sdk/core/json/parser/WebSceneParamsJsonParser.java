/*
 * Maps the int scene field of WebSceneParams to and from JSON; the JsonParser overrides cast the
 * model and hand off to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.config.WebSceneParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebSceneParamsJsonParser implements JsonParser {
    private static void fromJson(WebSceneParams webSceneParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric key yields 0 through optInt, replacing any earlier value.
        webSceneParams.scene = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 105));
    }

    private static JSONObject toJson(WebSceneParams webSceneParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int scene = webSceneParams.scene;
        // Zero is treated as unset and not written. A non-null json argument is filled and
        // returned as the same instance.
        if (scene != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), scene);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        fromJson((WebSceneParams) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebSceneParams) model, json);
    }
}
