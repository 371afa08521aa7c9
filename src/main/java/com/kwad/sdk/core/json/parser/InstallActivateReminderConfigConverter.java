/*
 * Converts the InstallActivateReminderConfig model to and from org.json objects for the JsonParser
 * interface. parseJson reads four int settings. toJson writes the same four fields back into a
 * caller-supplied or new JSONObject. Keys are produced at call time by StringDecoder.decode or
 * StringDecryptKt.decryptString.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InstallActivateReminderConfigConverter implements JsonParser {
    private static void parseFields(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        // A null source leaves the config untouched, so values set earlier survive.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-integer key.
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 67));
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 250));
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 196));
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 159));
    }

    private static JSONObject buildJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // All four values are written without a zero check. A noticeTotalCount of 0 therefore
        // still appears in the output, unlike converters that skip default values.
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 63), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 146), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 53), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 108), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is of another type.
        parseFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jSONObject);
    }
}
