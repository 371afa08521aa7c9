/*
 * Maps a crash backtrace element (BackTraceElement) to and from JSON. fromJson and toJson only
 * cast the model and delegate to the private readFields and writeFields, which hold all the field
 * logic. Each key is produced at run time by a decryptString call rather than written as a
 * literal. Reading falls back to defaults for absent keys, and writing leaves out fields still at
 * their defaults, so a missing key and a default value read back the same.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class BackTraceElementParser
  implements JsonParser
{
  /**
   * The cast throws ClassCastException if the model is not a BackTraceElement; a null JSON object
   * leaves the model unchanged.
   */
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    readFields((BackTraceElement)paramJsonModel, paramJSONObject);
  }
  
  /**
   * Returns the passed object filled in, or a new one when null is passed.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeFields((BackTraceElement)paramJsonModel, paramJSONObject);
  }
  
  private static void readFields(BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      return;
    }
    paramBackTraceElement.mLine = paramJSONObject.optString(StringDecoder.decryptString(new byte[0], 45));
    // optString yields the text "null" for a JSON null value, so this maps it (and a literal
    // "null" string) back to empty.
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mLine)) {
      paramBackTraceElement.mLine = "";
    }
    paramBackTraceElement.mMethodName = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 78));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mMethodName)) {
      paramBackTraceElement.mMethodName = "";
    }
    paramBackTraceElement.mFileName = paramJSONObject.optString(StringDecryptKt.decryptString(new byte[0], 92));
    if (JSONObject.NULL.toString().equals(paramBackTraceElement.mFileName)) {
      paramBackTraceElement.mFileName = "";
    }
    // Absent or non-numeric values read as 0, and an absent boolean below reads as false.
    paramBackTraceElement.mLineNumber = paramJSONObject.optLong(StringDecryptKt.decryptString(new byte[0], 61));
    paramBackTraceElement.mIndex = paramJSONObject.optInt(StringDecoder.decryptString(new byte[0], 160));
    paramBackTraceElement.mNeedClustering = paramJSONObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 115));
  }
  
  private static JSONObject writeFields(BackTraceElement paramBackTraceElement, JSONObject paramJSONObject)
  {
    if (paramJSONObject == null) {
      paramJSONObject = new JSONObject();
    }
    // Null and empty strings are omitted, mirroring readFields, which turns a missing key into "".
    if ((paramBackTraceElement.mLine != null) && (!paramBackTraceElement.mLine.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 211), paramBackTraceElement.mLine);
    }
    if ((paramBackTraceElement.mMethodName != null) && (!paramBackTraceElement.mMethodName.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 131), paramBackTraceElement.mMethodName);
    }
    if ((paramBackTraceElement.mFileName != null) && (!paramBackTraceElement.mFileName.equals(""))) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 34), paramBackTraceElement.mFileName);
    }
    // A zero line number, a zero index and a false clustering flag are omitted; e.g. mIndex 0
    // writes nothing and reads back as 0.
    if (paramBackTraceElement.mLineNumber != 0L) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 130), paramBackTraceElement.mLineNumber);
    }
    if (paramBackTraceElement.mIndex != 0) {
      JsonUtils.putValue(paramJSONObject, StringDecoder.decryptString(new byte[0], 137), paramBackTraceElement.mIndex);
    }
    if (paramBackTraceElement.mNeedClustering) {
      JsonUtils.putValue(paramJSONObject, StringDecryptKt.decryptString(new byte[0], 134), paramBackTraceElement.mNeedClustering);
    }
    return paramJSONObject;
  }
}
