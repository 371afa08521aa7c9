/*
 * Reads and writes the pageUrl string of a ReportInfo. A missing key or a JSON null reads as "",
 * and a null or empty value is left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link ReportInfo} fields; empty values are not written.
 */
public final class ReportInfoParser
        implements JsonParser {
    /**
     * A null object leaves pageUrl as it was.
     */
    private static void parseFields(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        reportInfo.pageUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 246));
        // Maps the "null" text that optString returns for a JSON null to "".
        if (JSONObject.NULL.toString().equals(reportInfo.pageUrl)) {
            reportInfo.pageUrl = "";
        }
    }

    private static JSONObject buildJson(ReportInfo reportInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Leaving out "" keeps the round trip stable, since reading an absent key yields "" again.
        if (reportInfo.pageUrl != null && !reportInfo.pageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 86), reportInfo.pageUrl);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFields((ReportInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildJson((ReportInfo) model, jsonObject);
    }
}
