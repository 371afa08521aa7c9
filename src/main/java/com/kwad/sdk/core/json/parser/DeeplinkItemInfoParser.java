/*
 * Reads and writes an AdInfo.AdConversionInfo.DeeplinkItemInfo: two integer lists, sceneConf and
 * areaConf, plus a url string. parseFields and toJson cast the model and call the static helpers.
 * Parsing always replaces both lists, so they are non-null after any non-null json. Writing always
 * emits both lists but skips an empty url.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((AdInfo.AdConversionInfo.DeeplinkItemInfo) model, json);
   }

   private static void parseInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      // A fresh list replaces any earlier one, so a missing or non-array key leaves an empty list
      // rather than null or stale entries.
      info.sceneConf = new ArrayList<>();
      JSONArray sceneArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[0], 116));
      if (sceneArray != null) {
         for (int i = 0; i < sceneArray.length(); i++) {
            // Each element must already be an Integer. A string, a decimal or a JSON null element
            // throws ClassCastException, which leaves the list only partly filled.
            info.sceneConf.add((Integer) sceneArray.opt(i));
         }
      }

      info.areaConf = new ArrayList<>();
      JSONArray areaArray = json.optJSONArray(StringDecoder.decode(new byte[0], 187));
      if (areaArray != null) {
         for (int i = 0; i < areaArray.length(); i++) {
            info.areaConf.add((Integer) areaArray.opt(i));
         }
      }

      info.url = json.optString(StringDecoder.decode(new byte[0], 74));
      if (JSONObject.NULL.toString().equals(info.url)) {
         info.url = "";
      }
   }

   /**
    * A null json makes a new JSONObject; otherwise the given one is filled in place and returned.
    */
   private static JSONObject writeInfo(AdInfo.AdConversionInfo.DeeplinkItemInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Both lists are written with no null or emptiness check, unlike the url below.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 74), info.sceneConf);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 5), info.areaConf);
      if (info.url != null && !info.url.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 138), info.url);
      }

      return result;
   }
}
