/*
 * Maps the single name field of NameData to and from JSON through a key produced by decryptString.
 * It follows the same default rules as the parsers above: a missing or JSON-null name reads as "",
 * and a null or empty name is not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webview.NameJsHandler.NameData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class RewardNameParser
  implements JsonParser
{
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    // The cast fails with ClassCastException for a model that isn't NameData.
    readFields((NameData)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((NameData)paramJsonModel, paramJSONObject);
  }
  
  private static void readFields(NameData paramNameData, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // optString returns "" for an absent key and "null" for a JSON null, which the next check
    // turns into "".
    paramNameData.name = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 71));
    if (JSONObject.NULL.toString().equals(paramNameData.name)) {
      paramNameData.name = "";
    }
  }
  
  private static JSONObject writeFields(NameData paramNameData, JSONObject paramJSONObject)
  {
    // With no target object a new one is made, so callers always get a non-null result.
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    if ((paramNameData.name != null) && (!paramNameData.name.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 209), paramNameData.name);
    }
    return paramJSONObject;
  }
}
