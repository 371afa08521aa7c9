/*
 * Serialises the skipSecond integer of SplashSkipViewModel. Reading uses optInt, so a missing
 * entry becomes 0. Writing drops the key when the value is 0, which still reads back as the same
 * 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashSkipModelParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((SplashSkipViewModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SplashSkipViewModel) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject makes the read a no-op.
     */
    private static void readFields(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 181));
    }

    /**
     * Fills the caller's object when given, or a new one when null, and returns it.
     */
    private static JSONObject writeFields(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // For example, skipSecond 5 is written, while 0 produces no key at all.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 137), splashSkipViewModel.skipSecond);
        }
        return jSONObject2;
    }
}
