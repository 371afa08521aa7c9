/*
 * Reads and writes the single payload string of a SaveParams through a JSONObject, with the public
 * methods casting the model and delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.common.SaveFileHandler.SaveParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel targetModel, JSONObject json) {
      // Any model other than SaveParams causes a ClassCastException here.
      SaveParams jsonBean = (SaveParams)targetModel;
      parseFromJson(jsonBean, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel targetModel, JSONObject json) {
      SaveParams jsonBean = (SaveParams)targetModel;
      JSONObject targetJSONObject = toJson(jsonBean, json);
      return targetJSONObject;
   }

   private static void parseFromJson(SaveParams data, JSONObject jsonObject) {
      // Null input keeps the existing payload.
      if (jsonObject == null) {
         return;
      }
      // A missing key gives "" here, which is the same value toJson skips.
      data.payload = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 199));
      // optString turns a JSON null into the text "null"
      if (JSONObject.NULL.toString().equals(data.payload)) {
         data.payload = "";
      }
   }

   private static JSONObject toJson(SaveParams data, JSONObject json) {
      // The given object is filled in place and returned, or a new one is made when it is null.
      JSONObject bean = json;
      if (json == null) {
         bean = new JSONObject();
      }
      String payload = data.payload;
      // A null or empty payload adds nothing, so a newly created result can come back with no
      // keys.
      if (payload != null && !payload.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 184), data.payload);
      }
      return bean;
   }
}
