/*
 * Converts a CommercialReportInfo to and from JSON: status, value and timeout as ints, and url,
 * category, action and label as strings. The overrides cast the generic model to
 * CommercialReportInfo and call private static helpers. Reading overwrites all seven fields, using
 * 0 or "" for missing keys. Writing adds only nonzero ints and non-empty strings, either to the
 * JSONObject passed in or to a newly made one. Keys are produced by StringDecoder.decode and
 * StringDecryptKt.decrypt calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.page.CommercialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialReportJsonParser implements JsonParser {
  @Override
  public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
    // Passing any other JsonModel type throws ClassCastException at this cast.
    readFromJson((CommercialReportInfo) jsonModel, jsonObject);
  }

  @Override
  public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
    return writeToJson((CommercialReportInfo) jsonModel, jsonObject);
  }

  private static void readFromJson(CommercialReportInfo commercialReportInfo, JSONObject jsonObject) {
    // Null input does nothing, so the model keeps the values it already holds.
    if (jsonObject == null) {
      return;
    }
    commercialReportInfo.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 124));
    commercialReportInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 195));
    // optString returns "null" for a JSON null value; mapping it to "" puts url in the same empty
    // state as a missing key.
    if (JSONObject.NULL.toString().equals(commercialReportInfo.url)) {
      commercialReportInfo.url = "";
    }
    commercialReportInfo.category = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 160));
    if (JSONObject.NULL.toString().equals(commercialReportInfo.category)) {
      commercialReportInfo.category = "";
    }
    commercialReportInfo.action = jsonObject.optString(StringDecoder.decode(new byte[]{}, 35));
    if (JSONObject.NULL.toString().equals(commercialReportInfo.action)) {
      commercialReportInfo.action = "";
    }
    commercialReportInfo.label = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 64));
    if (JSONObject.NULL.toString().equals(commercialReportInfo.label)) {
      commercialReportInfo.label = "";
    }
    // value and timeout are read with optInt, so a missing or non-numeric entry sets them to 0.
    commercialReportInfo.value = jsonObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 173));
    commercialReportInfo.timeout = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 168));
  }

  private static JSONObject writeToJson(CommercialReportInfo commercialReportInfo, JSONObject jsonObject) {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    // A status of 0 cannot be told apart from unset and is left out of the output.
    if (commercialReportInfo.status != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 192), commercialReportInfo.status);
    }
    // Strings are written only when neither null nor empty, so a field that was blank on read
    // stays absent on write.
    if (commercialReportInfo.url != null && !commercialReportInfo.url.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 245), commercialReportInfo.url);
    }
    if (commercialReportInfo.category != null && !commercialReportInfo.category.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 53), commercialReportInfo.category);
    }
    if (commercialReportInfo.action != null && !commercialReportInfo.action.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 164), commercialReportInfo.action);
    }
    if (commercialReportInfo.label != null && !commercialReportInfo.label.equals("")) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 22), commercialReportInfo.label);
    }
    if (commercialReportInfo.value != 0) {
      JsonUtils.putValue(jsonObject, StringDecryptKt.decrypt(new byte[]{}, 36), commercialReportInfo.value);
    }
    if (commercialReportInfo.timeout != 0) {
      JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 169), commercialReportInfo.timeout);
    }
    return jsonObject;
  }
}
