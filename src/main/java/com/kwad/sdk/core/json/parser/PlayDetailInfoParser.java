/*
 * Converts a PlayDetailInfo between its model and JSON: an int type plus six nested models, each
 * created fresh and filled by its own parseJson from the matching sub-object. Writing follows the
 * same path, emitting type only when non-zero and passing every nested model to
 * JsonUtils.putJsonModel. The JsonParser entry points cast the generic model and delegate to the
 * two private helpers. A null object on parse leaves the model as it was.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser {
  private static void parsePlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // optInt returns 0 when the key is absent or not numeric, which the writer treats as unset.
    playDetailInfo.type = json.optInt(
        StringDecryptKt.decryptString(
            new byte[]{}, 157));
    // Each nested model is replaced even if its key is missing, so sub-objects from an earlier
    // parse never survive; the new instance then receives null from optJSONObject.
    playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
    playDetailInfo.detailWebCardInfo
        .parseJson(json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 91)));
    playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
    playDetailInfo.detailTopToolBarInfo
        .parseJson(json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 154)));
    playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
    playDetailInfo.actionBarInfo
        .parseJson(json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 187)));
    playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
    playDetailInfo.patchAdInfo
        .parseJson(json.optJSONObject(
            StringDecoder.decode(
                new byte[]{}, 74)));
    playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
    playDetailInfo.detailCommonInfo
        .parseJson(json.optJSONObject(
            StringDecoder.decode(
                new byte[]{}, 89)));
    playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
    playDetailInfo.drawAdInfo
        .parseJson(json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 218)));
  }

  /**
   * Adds keys to the supplied object, or to a new one when json is null, and returns that object.
   */
  private static JSONObject buildPlayDetailInfoJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int type = playDetailInfo.type;
    if (type != 0) {
      JsonUtils.putValue(json,
          StringDecoder.decode(
              new byte[]{}, 7), type);
    }
    // Unlike type, the nested models are written without any check; what putJsonModel does with an
    // empty or null model is decided inside JsonUtils.
    JsonUtils.putJsonModel(json,
        StringDecryptKt.decryptString(new byte[]{}, 3),
        playDetailInfo.detailWebCardInfo);
    JsonUtils.putJsonModel(json,
        StringDecoder.decode(new byte[]{}, 23),
        playDetailInfo.detailTopToolBarInfo);
    JsonUtils.putJsonModel(json,
        StringDecoder.decode(new byte[]{}, 13),
        playDetailInfo.actionBarInfo);
    JsonUtils.putJsonModel(json,
        StringDecoder.decode(new byte[]{}, 99),
        playDetailInfo.patchAdInfo);
    JsonUtils.putJsonModel(json,
        StringDecoder.decode(new byte[]{}, 22),
        playDetailInfo.detailCommonInfo);
    JsonUtils.putJsonModel(json,
        StringDecryptKt.decryptString(new byte[]{}, 221),
        playDetailInfo.drawAdInfo);
    return json;
  }

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject json) {
    parsePlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, json);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
    return buildPlayDetailInfoJson((AdStyleInfo.PlayDetailInfo) jsonModel, json);
  }
}
