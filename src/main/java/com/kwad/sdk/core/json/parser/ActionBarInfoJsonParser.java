/*
 * Converts the three long show-time fields of an action-bar info model to and from a JSONObject.
 * The two interface methods cast the generic JsonModel to that model and hand off to private
 * static helpers, so passing any other model type makes the cast throw ClassCastException. Field
 * keys are produced by StringDecoder.decode at each call.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) obj, jsonObject);
    }

    /**
     * A null json leaves the model untouched. optLong yields 0 for a missing key or a value it
     * cannot coerce to a number, so such fields are reset to 0.
     */
    private static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json != null) {
            actionBarInfo.translateBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 57));
            actionBarInfo.lightBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 108));
            actionBarInfo.cardShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 141));
        }
    }

    /**
     * Zero counts as unset here, so a field holding 0 is left out of the output and the JSONObject
     * may come back with none of these keys.
     */
    private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 4), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), actionBarInfo.cardShowTime);
        }
        return json;
    }
}
