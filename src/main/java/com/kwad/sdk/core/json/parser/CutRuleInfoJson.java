/*
 * Serialises AdInfo.CutRuleInfo, three int fields, to and from a JSONObject. parseJson and toJson
 * cast the model and call readFields or writeFields. Reading uses optInt for each field, and
 * writing omits any field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoJson
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((AdInfo.CutRuleInfo)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((AdInfo.CutRuleInfo)paramJsonModel, paramJSONObject);
  }

  private static void readFields(AdInfo.CutRuleInfo paramCutRuleInfo, JSONObject paramJSONObject)
  {
    // A null source leaves all three fields at their current values.
    if (paramJSONObject == null) {
      return;
    }
    // Missing or non-numeric values become 0 through optInt, so a bad value never makes this read
    // fail. A numeric string such as "12" is coerced to 12.
    paramCutRuleInfo.picHeight = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 15));
    paramCutRuleInfo.viewTopMargin = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 203));
    paramCutRuleInfo.safeAreaHeight = paramJSONObject.optInt(StringDecoder.decode(new byte[0], 61));
  }

  private static JSONObject writeFields(AdInfo.CutRuleInfo paramCutRuleInfo, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Because 0 is skipped, a model with picHeight = 0 produces no key, and reading that output
    // gives 0 back only through optInt's default.
    if (paramCutRuleInfo.picHeight != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 137), paramCutRuleInfo.picHeight);
    }
    if (paramCutRuleInfo.viewTopMargin != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 166), paramCutRuleInfo.viewTopMargin);
    }
    if (paramCutRuleInfo.safeAreaHeight != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 167), paramCutRuleInfo.safeAreaHeight);
    }
    return paramJSONObject;
  }
}
