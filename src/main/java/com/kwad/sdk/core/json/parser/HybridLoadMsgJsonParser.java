/*
 * Serializes a hybrid load record to and from JSON: scene, version, load type and state, interval,
 * failure state and reason, and two URLs. Reading fills each field from its own key and turns JSON
 * nulls in string fields into empty strings. Writing emits only fields that hold a non-default
 * value, so zero ints and empty strings are left out. The public JsonParser overrides cast the
 * generic model and forward to these private static methods.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class HybridLoadMsgJsonParser implements JsonParser {
    /**
     * A null json returns without touching the model, so its fields keep their earlier values.
     */
    private static void readFromJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            return;
        }
        hybridLoadMsg.sceneId = json.optString(StringDecoder.decryptString(new byte[]{}, 26));
        // optString turns a JSON null into the text "null", which this check replaces with "". The
        // other string fields below follow the same rule.
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.sceneId)) {
            hybridLoadMsg.sceneId = "";
        }

        hybridLoadMsg.h5Version = json.optString(StringDecoder.decryptString(new byte[]{},
                40));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.h5Version)) {
            hybridLoadMsg.h5Version = "";
        }

        // optInt gives 0 when the key is missing or the value cannot be read as a number, such as
        // "abc". A numeric string such as "3" reads as 3.
        hybridLoadMsg.loadType = json.optInt(StringDecoder.decryptString(new byte[]{},
                237));

        hybridLoadMsg.state = json.optInt(StringDecoder.decryptString(new byte[]{}, 70));

        hybridLoadMsg.interval = json.optString(StringDecoder.decryptString(new byte[]{},
                48));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.interval)) {
            hybridLoadMsg.interval = "";
        }

        hybridLoadMsg.failState = json.optInt(decryptString(new byte[]{}, 220));

        hybridLoadMsg.failReason = json.optString(StringDecoder.decryptString(new byte[]{},
                101));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.failReason)) {
            hybridLoadMsg.failReason = "";
        }

        hybridLoadMsg.url = json.optString(StringDecoder.decryptString(new byte[]{}, 54));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.url)) {
            hybridLoadMsg.url = "";
        }

        hybridLoadMsg.packageUrl = json.optString(decryptString(new byte[]{},
                147));
        if (JSONObject.NULL.toString().equals(hybridLoadMsg.packageUrl)) {
            hybridLoadMsg.packageUrl = "";
        }
    }

    /**
     * When a target object is given, it is filled in place and that same instance is returned. A
     * new JSONObject is made only when the argument is null.
     */
    private static JSONObject writeToJson(HybridLoadMsg hybridLoadMsg, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (hybridLoadMsg.sceneId != null && !hybridLoadMsg.sceneId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            94),
                    hybridLoadMsg.sceneId);
        }
        if (hybridLoadMsg.h5Version != null && !hybridLoadMsg.h5Version.equals("")) {
            JsonUtils.putValue(json,
                    decryptString(new byte[]{},
                            181),
                    hybridLoadMsg.h5Version);
        }
        // Zero is treated as unset, so a loadType of 0 is skipped. This matches what optInt
        // returns for a missing key on read.
        if (hybridLoadMsg.loadType != 0) {
            JsonUtils.putValue(json, decryptString(new byte[]{}, 184), hybridLoadMsg.loadType);
        }
        if (hybridLoadMsg.state != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            44), hybridLoadMsg.state);
        }
        if (hybridLoadMsg.interval != null && !hybridLoadMsg.interval.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            143),
                    hybridLoadMsg.interval);
        }
        if (hybridLoadMsg.failState != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            55),
                    hybridLoadMsg.failState);
        }
        // Strings follow the same rule, so a null or empty failReason produces no entry.
        if (hybridLoadMsg.failReason != null && !hybridLoadMsg.failReason.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decryptString(new byte[]{},
                            71),
                    hybridLoadMsg.failReason);
        }
        if (hybridLoadMsg.url != null && !hybridLoadMsg.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 106), hybridLoadMsg.url);
        }
        if (hybridLoadMsg.packageUrl != null && !hybridLoadMsg.packageUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 82), hybridLoadMsg.packageUrl);
        }
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a HybridLoadMsg.
        readFromJson((HybridLoadMsg) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((HybridLoadMsg) jsonModel, json);
    }
}
