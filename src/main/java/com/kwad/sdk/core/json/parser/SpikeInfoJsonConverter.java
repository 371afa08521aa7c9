/*
 * Converts AdProductInfo.SpikeInfo, an end time plus sold and original stock counts, to and from a
 * JSONObject. The conversion goes through JsonParser methods that cast the model and delegate to
 * private static helpers. Numbers read as 0 when absent and are left out when 0 on write.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SpikeInfoJsonConverter implements JsonParser {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdProductInfo.SpikeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdProductInfo.SpikeInfo) jsonModel, json);
    }

    private static void readFromJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // endTime is read with optLong, so a value beyond int range is kept whole, unlike the two
        // counts read with optInt.
        spikeInfo.endTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 219));
        spikeInfo.soldStock = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 169));
        spikeInfo.originalStock = json.optInt(StringDecoder.decode(new byte[]{}, 189));
    }

    private static JSONObject writeToJson(AdProductInfo.SpikeInfo spikeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A stock count of 0 is skipped like any other zero, so an item with nothing sold writes
        // no sold-count entry at all.
        if (spikeInfo.endTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 17), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 122), spikeInfo.originalStock);
        }
        return json;
    }
}
