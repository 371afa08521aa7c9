/*
 * Converts a BlockEvent to and from JSON: four long timings, two context strings and a list of
 * stack trace samples. Parsing fills the timings with optLong and cleans the strings of the "null"
 * text. It rebuilds the sample list by handing each array element to
 * BlockStackTraceItem.parseJson. toJson always writes the threshold, the loop interval and the
 * sample list, but drops zero duration, zero overhead and empty strings.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseBlockEvent((BlockEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildBlockEventJson((BlockEvent) model, json);
    }

    private static void parseBlockEvent(BlockEvent model, JSONObject jsonObject) {
        // A null source returns before the list is replaced, so an existing stackTraceSample is
        // kept untouched.
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when a key is missing or holds something that is not numeric.
        model.blockDuration = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 85));
        model.blockTimeThreshold = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 137));
        model.blockLoopInterval = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 185));
        model.calcBlockOverhead = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 81));
        model.currentActivity = jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(model.currentActivity)) {
            model.currentActivity = "";
        }
        model.processName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(model.processName)) {
            model.processName = "";
        }
        // The list is replaced, not appended to, so each parse starts from empty. If the key is
        // absent, the model ends with an empty list rather than null.
        model.stackTraceSample = new ArrayList<BlockEvent.BlockStackTraceItem>();
        JSONArray stackTraceSampleArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 86));
        if (stackTraceSampleArray != null) {
            // Every index produces one item, so the list length matches the array length.
            // optJSONObject returns null for an element that is not an object; that null is still
            // passed to the item's parser and the item is still added.
            for (int i = 0; i < stackTraceSampleArray.length(); ++i) {
                BlockEvent.BlockStackTraceItem item = new BlockEvent.BlockStackTraceItem();
                item.parseJson(stackTraceSampleArray.optJSONObject(i));
                model.stackTraceSample.add(item);
            }
        }
    }

    private static JSONObject buildBlockEventJson(BlockEvent model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero duration and zero overhead are omitted, unlike the threshold and interval written
        // below.
        if (model.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 159), model.blockDuration);
        }
        // These two are written even when 0, so the output always carries them.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 133), model.blockTimeThreshold);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), model.blockLoopInterval);
        if (model.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), model.calcBlockOverhead);
        }
        if (model.currentActivity != null && !model.currentActivity.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), model.currentActivity);
        }
        if (model.processName != null && !model.processName.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 176), model.processName);
        }
        // The list is written without a null or empty check. After a parse it is never null, but a
        // model filled in code may still hold null here.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 13), model.stackTraceSample);
        return json;
    }
}
