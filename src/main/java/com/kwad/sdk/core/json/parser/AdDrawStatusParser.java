/*
 * Copies the integer status and boolean visibility of an AdDrawStatus between the model and a
 * JSONObject. The public overrides cast the generic JsonModel and pass it to static helpers.
 * Reading from a null JSONObject does nothing. Writing creates a new object when none is passed
 * and leaves default values out.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.draw.view.model.AdDrawStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdDrawStatusParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject object) {
        // A model that is not an AdDrawStatus makes this cast throw ClassCastException.
        readFromJson((AdDrawStatus) model, object);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject object) {
        return writeToJson((AdDrawStatus) model, object);
    }

    private static void readFromJson(AdDrawStatus adDrawStatus, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt and optBoolean yield 0 and false when the entry is missing or can't be converted,
        // so reading resets fields absent from the JSON rather than keeping their previous values.
        adDrawStatus.status = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 175));
        adDrawStatus.visible = object.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 11));
    }

    private static JSONObject writeToJson(AdDrawStatus adDrawStatus, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero status and false visibility are skipped. For example, status 3 with visible false
        // writes only the status entry, and reading that back gives visible false again.
        if (adDrawStatus.status != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decryptString(new byte[]{}, 116), adDrawStatus.status);
        }
        if (adDrawStatus.visible) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 239), adDrawStatus.visible);
        }
        return object;
    }
}
