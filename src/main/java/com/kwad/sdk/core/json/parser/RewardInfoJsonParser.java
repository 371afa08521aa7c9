/*
 * Serializes a RewardInfo's long playDuration and int rewardType to JSON and reads them back. The
 * overrides cast the model and delegate to private static helpers. Reading sets both fields from
 * optLong and optInt, which give 0 for missing keys. Writing adds only nonzero values, either to
 * the JSONObject passed in or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonParser {

  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    // Any model that is not a RewardInfo makes this cast throw ClassCastException.
    readFromJson((RewardInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((RewardInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(RewardInfo rewardInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    rewardInfo.playDuration = jsonObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 164));
    rewardInfo.rewardType = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 106));
  }

  private static JSONObject writeToJson(RewardInfo rewardInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // 0 means unset here, so a zero duration is left out.
    if (rewardInfo.playDuration != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 30), rewardInfo.playDuration);
    }
    if (rewardInfo.rewardType != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 112), rewardInfo.rewardType);
    }
    return jsonObject;
  }
}
