/*
 * Reads and writes a CrashInfoList as JSON, holding three string lists and a double weight.
 * readFields replaces each list with a new ArrayList before copying elements from the matching
 * JSONArray, so a missing array leaves an empty list rather than null. writeFields passes all four
 * fields to JsonUtils.putValue on every call, with no empty or zero filtering.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfoList;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoListJson
  implements JsonParser
{
  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((CrashInfoList)paramJsonModel, paramJSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((CrashInfoList)paramJsonModel, paramJSONObject);
  }

  private static void readFields(CrashInfoList paramCrashInfoList, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is created before the array lookup, so it exists even when the key is absent or
    // holds something other than an array.
    paramCrashInfoList.crashes = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[0], 173));
    int i;
    if (localJSONArray != null) {
      for (i = 0; i < localJSONArray.length(); i++) {
        // Each element is cast to String. A number or a JSON null element makes the cast throw
        // ClassCastException, which stops the parse partway and leaves the lists filled so far in
        // place.
        paramCrashInfoList.crashes.add((String)localJSONArray.opt(i));
      }
    }
    paramCrashInfoList.crashTags = new ArrayList();
    localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decode(new byte[0], 91));
    if (localJSONArray != null) {
      for (i = 0; i < localJSONArray.length(); i++) {
        paramCrashInfoList.crashTags.add((String)localJSONArray.opt(i));
      }
    }
    paramCrashInfoList.crashStacks = new ArrayList();
    localJSONArray = paramJSONObject.optJSONArray(StringDecryptKt.decryptString(new byte[0], 178));
    if (localJSONArray != null) {
      for (i = 0; i < localJSONArray.length(); i++) {
        paramCrashInfoList.crashStacks.add((String)localJSONArray.opt(i));
      }
    }
    // optDouble gives NaN when the key is missing or not numeric, so an absent weight is NaN
    // rather than 0.
    paramCrashInfoList.crashWeight = paramJSONObject.optDouble(StringDecryptKt.decryptString(new byte[0], 220));
  }

  private static JSONObject writeFields(CrashInfoList paramCrashInfoList, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // No emptiness or zero check is made here. An empty list or a NaN weight is still handed to
    // JsonUtils.putValue.
    JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 195), paramCrashInfoList.crashes);
    JsonUtils.putValue(paramJSONObject, StringDecoder.decode(new byte[0], 91), paramCrashInfoList.crashTags);
    JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 138), paramCrashInfoList.crashStacks);
    JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 177), paramCrashInfoList.crashWeight);
    return paramJSONObject;
  }
}
