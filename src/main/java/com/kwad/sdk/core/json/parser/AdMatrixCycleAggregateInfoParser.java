/*
 * Copies the three icon URL strings of an AdMatrixInfo.CycleAggregateInfo between the model and a
 * JSONObject. parseFields and toJson cast the model and hand it to the two private static helpers.
 * Parsing turns a missing key or a JSON null into an empty string. Writing skips null and empty
 * strings, so those fields never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdMatrixCycleAggregateInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      // A model of any other class throws ClassCastException here; the same holds for toJson.
      parseInfo((AdMatrixInfo.CycleAggregateInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((AdMatrixInfo.CycleAggregateInfo) model, json);
   }

   /**
    * A null json leaves every field untouched. Otherwise all three fields are overwritten, and a
    * missing key gives "" through optString's default.
    */
   private static void parseInfo(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      // optString yields the text "null" for a JSON null
      info.cutIconUrl = json.optString(StringDecryptKt.decryptString(new byte[0], 0));
      if (JSONObject.NULL.toString().equals(info.cutIconUrl)) {
         info.cutIconUrl = "";
      }

      info.refreshIconUrl = json.optString(StringDecoder.decode(new byte[0], 50));
      if (JSONObject.NULL.toString().equals(info.refreshIconUrl)) {
         info.refreshIconUrl = "";
      }

      info.convertIconUrl = json.optString(StringDecoder.decode(new byte[0], 175));
      if (JSONObject.NULL.toString().equals(info.convertIconUrl)) {
         info.convertIconUrl = "";
      }
   }

   /**
    * Fills the given object in place when it is non-null, otherwise a new one. The filled object
    * is returned either way.
    */
   private static JSONObject writeInfo(AdMatrixInfo.CycleAggregateInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // target and result always refer to the same JSONObject, so these reassignments never change
      // which object is filled or returned.
      JSONObject target = result;
      if (info.cutIconUrl != null) {
         target = result;
         if (!info.cutIconUrl.equals("")) {
            target = result;
            JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 213), info.cutIconUrl);
         }
      }

      result = target;
      if (info.refreshIconUrl != null) {
         result = target;
         if (!info.refreshIconUrl.equals("")) {
            result = target;
            JsonUtils.putValue(target, StringDecryptKt.decryptString(new byte[0], 221), info.refreshIconUrl);
         }
      }

      // An empty string is treated like null and left out.
      if (info.convertIconUrl != null && !info.convertIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 172), info.convertIconUrl);
      }

      return result;
   }
}
