/*
 * Reads a reward video task model from a JSONObject and writes it back, with parseJson and toJson
 * casting the model and passing it to a static reader and writer. Reading uses the opt getters, so
 * missing values become an empty string or 0. Writing fills a supplied or new object and returns
 * it.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardVideoTaskInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseTaskInfo((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildTaskInfoJson((AdMatrixInfo.RewardVideoTaskInfo) model, json);
    }

    private static void parseTaskInfo(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        // With a null json the model keeps its values; otherwise all five fields are reset from
        // the object, so an absent key sets its field to an empty string or 0.
        if (json != null) {
            rewardVideoTaskInfo.templateId = json.optString(StringDecoder.decode(new byte[]{}, 218));
            // Text equal to that of JSONObject.NULL is stored as an empty string instead, so a
            // JSON null does not survive as that text.
            if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
                rewardVideoTaskInfo.templateId = "";
            }
            rewardVideoTaskInfo.showTime = json.optInt(StringDecoder.decode(new byte[]{}, 198));
            rewardVideoTaskInfo.duration = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 215));
            rewardVideoTaskInfo.taskType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 54));
            rewardVideoTaskInfo.thresholdTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 237));
        }
    }

    private static JSONObject buildTaskInfoJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The template id is written only when non-empty, while the four numbers below are written
        // every time, zero included.
        if (!(rewardVideoTaskInfo.templateId == null || rewardVideoTaskInfo.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 124), rewardVideoTaskInfo.templateId);
        }
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 205), rewardVideoTaskInfo.showTime);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), rewardVideoTaskInfo.duration);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 65), rewardVideoTaskInfo.taskType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), rewardVideoTaskInfo.thresholdTime);
        return json;
    }
}
