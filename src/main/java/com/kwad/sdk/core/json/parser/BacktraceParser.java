/*
 * Converts a Backtrace, a list of BackTraceElement entries plus a frame number, to and from JSON.
 * When reading, each list entry is handed to the element's own parseJson. readFields and
 * writeFields hold the logic; the public methods only cast the model.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceParser
  implements JsonParser
{
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((Backtrace)paramJsonModel, paramJSONObject);
  }
  
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((Backtrace)paramJsonModel, paramJSONObject);
  }
  
  private static void readFields(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    // The list is replaced before the array is checked, so a parsed Backtrace always ends with a
    // non-null list, empty when the key is missing.
    paramBacktrace.mBacktraces = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(StringDecoder.decryptString(new byte[0], 250));
    if (localJSONArray != null) {
      for (int i = 0; i < localJSONArray.length(); i++)
      {
        BackTraceElement localBackTraceElement = new BackTraceElement();
        // optJSONObject gives null for an entry that is not an object; the element is still added,
        // so the list size matches the array length.
        localBackTraceElement.parseJson(localJSONArray.optJSONObject(i));
        paramBacktrace.mBacktraces.add(localBackTraceElement);
      }
    }
    paramBacktrace.mFrame = paramJSONObject.optInt(StringDecryptKt.decryptString(new byte[0], 176));
  }
  
  private static JSONObject writeFields(Backtrace paramBacktrace, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // The list is written with no null or empty check, unlike mFrame, which is skipped when 0.
    JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 130), paramBacktrace.mBacktraces);
    if (paramBacktrace.mFrame != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 70), paramBacktrace.mFrame);
    }
    return paramJSONObject;
  }
}
