/*
 * Maps the string data field of DataJsHandler.DataParam to and from JSON. Parsing turns a missing
 * or null value into an empty string, and building skips empty data, so both sides treat empty as
 * no data.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.DataJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DataJsonHandler implements JsonParser {
  private static void applyJsonData(DataJsHandler.DataParam model, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing key makes optString return the empty string, so absent data needs no extra
    // handling.
    model.data = json.optString(StringDecoder.decodeString(new byte[]{}, 43));
    // optString returns the text "null" for JSON null values
    String nullString = JSONObject.NULL.toString();
    String s = model.data;
    // The comparison is by text only, so a real string value "null" is cleared to empty as well.
    if (nullString.equals(s))
      model.data = "";
  }

  private static JSONObject buildJsonData(DataJsHandler.DataParam model, JSONObject parent) {
    if (parent == null)
      parent = new JSONObject();

    String s;
    s = model.data;
    // Null and empty data are both skipped, so empty data produces no key and reads back as empty.
    if (s != null && !s.equals(""))
      JsonUtils.putValue(parent, StringDecryptKt.decryptString(new byte[]{}, 157), model.data);

    return parent;
  }

  @Override
  public final  void parseJson(JsonModel jsonModel, JSONObject json) {
    applyJsonData((DataJsHandler.DataParam)jsonModel, json);
  }

  @Override
  public final  JSONObject toJson(JsonModel jsonModel, JSONObject parent) {
    return buildJsonData((DataJsHandler.DataParam)jsonModel, parent);
  }
}
