/*
 * Maps a TemplateActionFactory's integer status and three strings (url, extraInfo, extraData) to
 * and from a JSONObject. The JsonParser methods cast the model and delegate to static helpers.
 * Reading fills defaults for absent keys: 0 for status and "" for the strings. Writing leaves out
 * any field still at such a default.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.event.TemplateActionFactory;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommercialEventInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((TemplateActionFactory) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((TemplateActionFactory) model, json);
   }

   /**
    * With a null json nothing is read and the model keeps its old values.
    */
   private static void parseInfo(TemplateActionFactory info, JSONObject json) {
      if (json == null) {
         return;
      }
      // optInt gives 0 when the key is missing or its value cannot be read as a number, so 0 also
      // stands for "no status".
      info.status = json.optInt(StringDecryptKt.decryptString(new byte[0], 61));
      info.url = json.optString(StringDecryptKt.decryptString(new byte[0], 14));
      if (JSONObject.NULL.toString().equals(info.url)) {
         info.url = "";
      }

      info.extraInfo = json.optString(StringDecoder.decode(new byte[0], 95));
      if (JSONObject.NULL.toString().equals(info.extraInfo)) {
         info.extraInfo = "";
      }

      info.extraData = json.optString(StringDecryptKt.decryptString(new byte[0], 84));
      if (JSONObject.NULL.toString().equals(info.extraData)) {
         info.extraData = "";
      }
   }

   /**
    * Writes into the caller's object when one is given, otherwise into a new JSONObject, and
    * returns it.
    */
   private static JSONObject writeInfo(TemplateActionFactory info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A status of 0 is not written, just like the default parsing produces for a missing key.
      if (info.status != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 88), info.status);
      }

      // Null and "" strings are both skipped, so the output holds only non-empty text.
      if (info.url != null && !info.url.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 77), info.url);
      }

      if (info.extraInfo != null && !info.extraInfo.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 103), info.extraInfo);
      }

      if (info.extraData != null && !info.extraData.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 39), info.extraData);
      }

      return result;
   }
}
