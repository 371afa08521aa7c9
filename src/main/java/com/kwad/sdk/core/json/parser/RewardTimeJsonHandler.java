/*
 * Converts the int reward time of RewardTimeData to and from JSON. parseJson and toJson cast the
 * generic model to RewardTimeData, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.RewardTimeData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeJsonHandler implements JsonParser {
  private static void applyJsonRewardTime(RewardTimeData model, JSONObject json) {
    // A null object leaves the model's current reward time unchanged.
    if (json == null)
      return;
    model.rewardTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 223));
  }

  private static JSONObject buildJsonRewardTime(RewardTimeData model, JSONObject parent) {
    if (parent == null)
      parent = new JSONObject();
    // A zero reward time is left out, and it still reads back as 0 because optInt defaults to 0
    // for a missing key.
    if (model.rewardTime != 0)
      JsonUtils.putValue(parent, StringDecryptKt.decryptString(new byte[]{}, 123), model.rewardTime);

    return parent;
  }

  @Override
  public final  void parseJson(JsonModel jsonModel, JSONObject json) {
    applyJsonRewardTime((RewardTimeData)jsonModel, json);
  }

  @Override
  public final  JSONObject toJson(JsonModel jsonModel, JSONObject parent) {
    return buildJsonRewardTime((RewardTimeData)jsonModel, parent);
  }
}
