/*
 * Maps an AdMatrixInfo.SplashEndCardTKInfo to and from a JSONObject. parseJson casts the model and
 * reads two ints and two booleans into its fields. toJson casts it and writes the same four fields
 * back out. Each JSON key comes from a decryptString call at the point of use rather than from a
 * constant. The interface methods only cast and delegate, so passing a model of any other type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SplashEndCardTkParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.SplashEndCardTKInfo) jsonModel, jSONObject);
    }

    /**
     * A null source returns at once and leaves the model untouched rather than zeroing its fields.
     */
    private static void readFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a missing entry overwrites any
        // earlier value with 0.
        splashEndCardTKInfo.endCardCountDaily = jSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 46));
        splashEndCardTKInfo.endCardShowSecond = jSONObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 66));
        // The fallback for a missing or non-boolean entry comes from parsing a decoded string with
        // new Boolean(String). That gives true only for a case-insensitive "true" and false for
        // anything else, including null.
        splashEndCardTKInfo.endCardFullScreenClick = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 183), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 76)).booleanValue());
        splashEndCardTKInfo.endCardShowCountDown = jSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 98), new Boolean(StringDecryptKt.decryptString(new byte[]{}, 162)).booleanValue());
    }

    /**
     * Writes into the caller's object when one is given, so its existing keys survive unless
     * overwritten; a null argument gets a fresh object instead.
     */
    private static JSONObject writeFields(AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Every field is written with no zero or false check, so default values still appear in
        // the output.
        JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 57), splashEndCardTKInfo.endCardCountDaily);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 31), splashEndCardTKInfo.endCardShowSecond);
        JsonUtils.putValue(jSONObject2, StringDecoder.decryptString(new byte[]{}, 100), splashEndCardTKInfo.endCardFullScreenClick);
        JsonUtils.putValue(jSONObject2, StringDecryptKt.decryptString(new byte[]{}, 9), splashEndCardTKInfo.endCardShowCountDown);
        return jSONObject2;
    }
}
