/*
 * Reads and writes the two fields of an AdVideoPreCacheConfig, a size and a flag. The public
 * JsonModel methods cast the model and delegate to the private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdVideoPreCacheConfigParser implements JsonParser {

  private static void fillFromJson(AdVideoPreCacheConfig paramAdVideoPreCacheConfig, JSONObject paramJSONObject) {
    if (paramJSONObject == null) {
      return;
    }
    // A missing or non-numeric size gives 0, and a missing flag gives optBoolean's false.
    paramAdVideoPreCacheConfig.adVideoPreCacheSize = paramJSONObject.optInt(StringDecoder.decryptString(new byte[]{}, 254));
    paramAdVideoPreCacheConfig.continueLoadingAll = paramJSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 8));
  }

  private static JSONObject toJson(AdVideoPreCacheConfig paramAdVideoPreCacheConfig, JSONObject paramJSONObject) {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Unlike the flag, the size is written even when it is 0, so its key appears in every output.
    JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 218), paramAdVideoPreCacheConfig.adVideoPreCacheSize);
    // Only true is written. False leaves the key out, and reading it back still gives false.
    if (paramAdVideoPreCacheConfig.continueLoadingAll)
      JsonUtils.putValue(localJSONObject, StringDecryptKt.decryptString(new byte[]{}, 200), paramAdVideoPreCacheConfig.continueLoadingAll);

    return localJSONObject;
  }

  @Override
  public final void fillFromJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    fillFromJson((AdVideoPreCacheConfig) paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    return toJson((AdVideoPreCacheConfig) paramJsonModel, paramJSONObject);
  }
}
