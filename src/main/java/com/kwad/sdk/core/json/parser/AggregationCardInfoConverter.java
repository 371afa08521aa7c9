/*
 * Converts an AdMatrixInfo.AggregationCardInfo model to and from a JSONObject. It has two int
 * fields and one long interval. The interface methods cast the model and hand it to private static
 * helpers. The reader overwrites all three fields from opt getters. The writer skips zero ints but
 * always writes the interval.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AggregationCardInfoConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        readFields((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdMatrixInfo.AggregationCardInfo) model, json);
    }

    private static void readFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        aggregationCardInfo.changeTime = json.optInt(StringDecoder.decryptString(new byte[]{}, 67));
        aggregationCardInfo.maxTimesPerDay = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 191));
        // Read with optLong, so a missing interval becomes 0 while the two ints above default to 0
        // in the same way.
        aggregationCardInfo.intervalTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 42));
    }

    private static JSONObject writeFields(AdMatrixInfo.AggregationCardInfo aggregationCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The two int fields are omitted when zero, so an empty model produces only the interval
        // key.
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 84), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 48), aggregationCardInfo.maxTimesPerDay);
        }
        // There is no zero check here, so the interval is written even when it is 0, unlike every
        // other field in this writer.
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 183), aggregationCardInfo.intervalTime);
        return json;
    }
}
