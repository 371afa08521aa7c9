/*
 * Reads and writes the two int fields of an EndCardInfo: card show play count and card type. Both
 * methods cast the JsonModel to that type. A null source is ignored, a null target is replaced by
 * a new object, and a zero field is left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseInfo((AdMatrixInfo.EndCardInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeInfo((AdMatrixInfo.EndCardInfo) model, jsonObject);
    }

    private static void parseInfo(AdMatrixInfo.EndCardInfo info, JSONObject jsonObject) {
        // A null object leaves both fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value reads as 0, the same value the writer skips.
        info.cardShowPlayCount = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 60));
        info.cardType = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 124));
    }

    private static JSONObject writeInfo(AdMatrixInfo.EndCardInfo struct, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Skipping 0 loses nothing, because an absent key reads back as 0.
        if (struct.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 116), struct.cardShowPlayCount);
        }
        if (struct.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decryptString(new byte[]{}, 114), struct.cardType);
        }
        return jsonObject;
    }
}
