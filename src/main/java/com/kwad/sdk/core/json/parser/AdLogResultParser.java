/*
 * Maps an AdLogRecord.Result2 to and from a JSONObject. parseFields copies an int code and a
 * string message out of the object, and buildJson writes them back. The two JsonParser methods
 * cast the generic model and delegate to these helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdLogRecord.Result2} fields; zero and empty values are not written.
 */
public final class AdLogResultParser
        implements JsonParser {
    /**
     * A null object returns at once, so the record keeps whatever values it already held.
     */
    private static void parseFields(AdLogRecord.Result2 result2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, and 0 is also the value buildJson
        // leaves out.
        result2.code = jSONObject.optInt(StringDecryptKt.cnDecryptString(new byte[]{}, 108));
        result2.msg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 104));
        // optString gives the text "null" for a JSON null, so this maps it to "" and makes null
        // and absent read alike.
        if (JSONObject.NULL.toString().equals(result2.msg)) {
            result2.msg = "";
        }
    }

    private static JSONObject buildJson(AdLogRecord.Result2 result2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is omitted, so a code of 0 written and read back is still 0.
        if (result2.code != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 103), result2.code);
        }
        if (result2.msg != null && !result2.msg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.cnDecryptString(new byte[]{}, 91), result2.msg);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other model type.
        parseFields((AdLogRecord.Result2) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((AdLogRecord.Result2) model, jsonObject);
    }
}
