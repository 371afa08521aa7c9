/*
 * Maps a CommercialStatusInfo between JSON and its five fields: two ints read with optInt and
 * three strings read with optString. parseJson fills the model in place and does nothing for a
 * null json. toJson adds only non-default fields to the given object, or to a new one when none is
 * given, and returns it. Defaults (0 and "") are left out on output and come back from the opt
 * reads on input.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.report.CommercialStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialStatusJsonParser implements JsonParser {
    /**
     * status and resultCode fall back to 0 when their keys are missing or not numeric.
     */
    private static void parseCommercialStatus(CommercialStatusInfo commercialStatusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        commercialStatusInfo.status = json.optInt(StringDecoder.decode(new byte[]{}, 185));
        commercialStatusInfo.resultCode = json.optInt(StringDecoder.decode(new byte[]{}, 126));
        commercialStatusInfo.url = json.optString(StringDecoder.decode(new byte[]{}, 8));
        // A JSON null can come back from optString as "null"; mapping it to "" keeps url, message
        // and extra free of that literal.
        if (JSONObject.NULL.toString().equals(commercialStatusInfo.url)) {
            commercialStatusInfo.url = "";
        }
        commercialStatusInfo.message = json.optString(StringDecryptKt.decryptString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(commercialStatusInfo.message)) {
            commercialStatusInfo.message = "";
        }
        commercialStatusInfo.extra = json.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(commercialStatusInfo.extra)) {
            commercialStatusInfo.extra = "";
        }
    }

    /**
     * The returned object is the same one passed in whenever json is non-null, so entries
     * accumulate there.
     */
    private static JSONObject buildCommercialStatusJson(CommercialStatusInfo commercialStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero status or resultCode is omitted, and optInt reads the absent key back as 0, so a
        // round trip keeps 0.
        if (commercialStatusInfo.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), commercialStatusInfo.status);
        }
        if (commercialStatusInfo.resultCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), commercialStatusInfo.resultCode);
        }
        // Both the null and the "" checks are needed: null would throw on equals, and "" is the
        // parse default.
        if (commercialStatusInfo.url != null && !commercialStatusInfo.url.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 208), commercialStatusInfo.url);
        }
        if (commercialStatusInfo.message != null && !commercialStatusInfo.message.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), commercialStatusInfo.message);
        }
        if (commercialStatusInfo.extra != null && !commercialStatusInfo.extra.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 173), commercialStatusInfo.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel commercialStatusInfo, JSONObject json) {
        parseCommercialStatus((CommercialStatusInfo) commercialStatusInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel commercialStatusInfo, JSONObject json) {
        return buildCommercialStatusJson((CommercialStatusInfo) commercialStatusInfo, json);
    }
}
