/*
 * Converts an AdLogStat.Data2 record to and from an org.json object for the JsonParser contract.
 * parseJson and toJson only cast the model and hand it to two static helpers, so passing any other
 * JsonModel type fails with a ClassCastException. Reading copies each JSON property into the
 * record using opt defaults. Writing emits a property only when its field differs from that
 * default, which keeps the output sparse; count is the one field written unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogStat;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdLogParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdLog((AdLogStat.Data2) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildAdLogJson((AdLogStat.Data2) model, json);
    }

    /**
     * A null object leaves every field of the record untouched. Otherwise each field is
     * overwritten, with missing keys giving 0, false or an empty string.
     */
    private static void parseAdLog(AdLogStat.Data2 adLog2, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt also coerces numeric strings, so "7" becomes 7, while a non-numeric value falls
        // back to 0.
        adLog2.type = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 223));
        adLog2.templateId = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 99));
        // optString renders a JSON null as the text "null". Comparing against
        // JSONObject.NULL.toString() maps it back to an empty string, so callers see a single
        // "absent" value.
        if (JSONObject.NULL.toString().equals(adLog2.templateId)) {
            adLog2.templateId = "";
        }
        adLog2.scene = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(adLog2.scene)) {
            adLog2.scene = "";
        }
        adLog2.rule = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(adLog2.rule)) {
            adLog2.rule = "";
        }
        adLog2.tag = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(adLog2.tag)) {
            adLog2.tag = "";
        }
        adLog2.count = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 130));
        adLog2.status = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 164));
        adLog2.position = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 147));
        adLog2.level = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 78));
        adLog2.group = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 118));
        // optBoolean yields false when the key is missing, and it also accepts the strings "true"
        // and "false".
        adLog2.flag = json.optBoolean(StringDecoder.oOoOOOO0(new byte[]{}, 133));
        adLog2.desc = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(adLog2.desc)) {
            adLog2.desc = "";
        }
        adLog2.mode = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 175));
        adLog2.index = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 135));
        adLog2.offset = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 192));
    }

    /**
     * Writes into the supplied object, or into a fresh one when it is null, and returns it so
     * several parsers can fill one shared object.
     */
    private static JSONObject buildAdLogJson(AdLogStat.Data2 adLog2, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is the parse default, so skipping it still lets a round trip restore 0 without the
        // key ever being written.
        if (adLog2.type != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 7), adLog2.type);
        }
        // Null and empty strings are both left out. Parsing back gives "" for either, so a null
        // field comes back as "".
        if (!(adLog2.templateId == null || adLog2.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 190), adLog2.templateId);
        }
        if (!(adLog2.scene == null || adLog2.scene.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 236), adLog2.scene);
        }
        if (!(adLog2.rule == null || adLog2.rule.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 49), adLog2.rule);
        }
        if (!(adLog2.tag == null || adLog2.tag.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 38), adLog2.tag);
        }
        // Unlike the other numeric fields, count is written even when it is 0, so the output
        // always carries this key.
        JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 147), adLog2.count);
        if (adLog2.status != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 56), adLog2.status);
        }
        if (adLog2.position != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 38), adLog2.position);
        }
        if (adLog2.level != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 118), adLog2.level);
        }
        if (adLog2.group != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 186), adLog2.group);
        }
        // Only true is written; false is implied by the key's absence.
        if (adLog2.flag) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 49), adLog2.flag);
        }
        if (!(adLog2.desc == null || adLog2.desc.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 109), adLog2.desc);
        }
        if (adLog2.mode != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 155), adLog2.mode);
        }
        if (adLog2.index != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 107), adLog2.index);
        }
        if (adLog2.offset != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 45), adLog2.offset);
        }
        return json;
    }
}
