/*
 * Converts a monitor configuration between JSON and its model: four string lists, a list of nested
 * block entries, and numeric limits. parseJson and toJson cast the JsonModel and delegate to
 * static helpers. Nested blocks are parsed by creating a MonitorInfo per array element and calling
 * its own parseJson. Writing passes the lists and numbers to JsonUtils.putValue, skipping only a
 * zero flags value.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.crash.online.monitor.config.MonitorInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        parseFields((MonitorConfig) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jsonObject) {
        return writeFields((MonitorConfig) obj, jsonObject);
    }

    /**
     * When json is non-null, each list is first replaced by a fresh ArrayList, so a missing or
     * non-array key leaves that list empty rather than keeping earlier contents. A null json
     * leaves every field as it was.
     */
    private static void parseFields(MonitorConfig monitorConfig, JSONObject json) {
        if (json != null) {
            monitorConfig.packageNames = new ArrayList();
            JSONArray packageArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 164));
            if (packageArray != null) {
                for (int i = 0; i < packageArray.length(); i++) {
                    // Each element must be a string, because a number or an object in the array
                    // makes this cast throw ClassCastException and stops the parse partway
                    // through.
                    monitorConfig.packageNames.add((String) packageArray.opt(i));
                }
            }
            monitorConfig.activityNames = new ArrayList();
            JSONArray activityArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 205));
            if (activityArray != null) {
                for (int i = 0; i < activityArray.length(); i++) {
                    monitorConfig.activityNames.add((String) activityArray.opt(i));
                }
            }
            monitorConfig.processNames = new ArrayList();
            JSONArray processArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 136));
            if (processArray != null) {
                for (int i = 0; i < processArray.length(); i++) {
                    monitorConfig.processNames.add((String) processArray.opt(i));
                }
            }
            monitorConfig.keywords = new ArrayList();
            JSONArray keywordArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 133));
            if (keywordArray != null) {
                for (int i = 0; i < keywordArray.length(); i++) {
                    monitorConfig.keywords.add((String) keywordArray.opt(i));
                }
            }
            monitorConfig.blocks = new ArrayList();
            JSONArray blockArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 84));
            if (blockArray != null) {
                for (int i = 0; i < blockArray.length(); i++) {
                    // Each array entry gets its own new MonitorInfo. optJSONObject returns null
                    // for entries that are not objects, and that null is passed on to parseJson
                    // unchanged.
                    MonitorInfo monitorInfo = new MonitorInfo();
                    monitorInfo.parseJson(blockArray.optJSONObject(i));
                    monitorConfig.blocks.add(monitorInfo);
                }
            }
            // Missing or non-numeric ints default to 0, but optDouble defaults to NaN, so an
            // absent ratio is stored as NaN and not 0.
            monitorConfig.threshold = json.optInt(StringDecoder.decode(new byte[]{}, 24));
            monitorConfig.limit = json.optInt(StringDecoder.decode(new byte[]{}, 201));
            monitorConfig.ratio = json.optDouble(StringDecoder.decode(new byte[]{}, 196));
            monitorConfig.flags = json.optInt(StringDecoder.decode(new byte[]{}, 215));
        }
    }

    /**
     * Unlike the other parsers, every field except flags is written whether or not it holds a
     * default, so zero thresholds and empty lists are still passed to putValue.
     */
    private static JSONObject writeFields(MonitorConfig monitorConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), monitorConfig.packageNames);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), monitorConfig.activityNames);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 170), monitorConfig.processNames);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 106), monitorConfig.keywords);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), monitorConfig.blocks);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), monitorConfig.threshold);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), monitorConfig.limit);
        // After a parse with no ratio key, this value is NaN.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), monitorConfig.ratio);
        if (monitorConfig.flags != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 2), monitorConfig.flags);
        }
        return json;
    }
}
