/*
 * Serialises a ReportData model. parseJson fills its two long identifiers, two int fields and one
 * string from a JSON object, and toJson writes them back; each goes through a static helper after
 * the model is cast. Values equal to their read default (0 or an empty string) are omitted on
 * output, so parsing that output restores the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseReportData((ReportData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildReportDataJson((ReportData) model, json);
    }

    private static void parseReportData(ReportData reportData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong keeps the full 64-bit range, so large values are not narrowed as they would be
        // through optInt; a missing key gives 0.
        reportData.llsid = json.optLong(StringDecoder.oOoOOOO0(new byte[]{}, 46));
        reportData.creativeId = json.optLong(StringDecoder.oOoOOOO0(new byte[]{}, 95));
        reportData.score = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 195));
        reportData.adPosition = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 232));
        reportData.source = json.optString(StringDecoder.oOoOOOO0(new byte[]{}, 50));
        // A JSON null comes back from optString as "null" and is reset to "", matching the
        // missing-key result.
        if (JSONObject.NULL.toString().equals(reportData.source)) {
            reportData.source = "";
        }
    }

    private static JSONObject buildReportDataJson(ReportData reportData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero identifier is treated as unset and left out of the output.
        if (reportData.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 250), reportData.llsid);
        }
        if (reportData.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 119), reportData.creativeId);
        }
        if (reportData.score != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 108), reportData.score);
        }
        if (reportData.adPosition != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 6), reportData.adPosition);
        }
        // Null and empty source are both skipped; either reads back as "".
        if (!(reportData.source == null || reportData.source.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 234), reportData.source);
        }
        return json;
    }
}
