/*
 * Converts ReportEntry.ExtraInfo, a pair of int fields, to and from JSON. parseJson and toJson
 * cast the model and call static helpers, so only ExtraInfo instances may be passed.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportEntry;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportItemParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseReportItem((ReportEntry.ExtraInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildReportItemJson((ReportEntry.ExtraInfo) model, json);
    }

    private static void parseReportItem(ReportEntry.ExtraInfo reportItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // Both fields default to 0 when their keys are absent or hold a non-numeric value.
        reportItem.extraType = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 132));
        reportItem.extraValue = json.optInt(StringDecoder.oOoOOOO0(new byte[]{}, 87));
    }

    private static JSONObject buildReportItemJson(ReportEntry.ExtraInfo reportItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A 0 field is skipped, so an all-zero item serialises to an empty object or leaves the
        // supplied one unchanged.
        if (reportItem.extraType != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 254), reportItem.extraType);
        }
        if (reportItem.extraValue != 0) {
            JsonUtils.putValue(json, StringDecoder.oOoOOOO0(new byte[]{}, 79), reportItem.extraValue);
        }
        return json;
    }
}
