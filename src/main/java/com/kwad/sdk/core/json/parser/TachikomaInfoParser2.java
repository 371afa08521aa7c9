/*
 * Converts a TachikomaIntInfo's single integer value to and from a JSONObject. A missing key reads
 * as 0, and a 0 value is not written.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.tachikoma.model.TachikomaIntInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((TachikomaIntInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((TachikomaIntInfo) model, json);
   }

   /**
    * A null json leaves value unchanged; otherwise optInt sets it, falling back to 0.
    */
   private static void parseInfo(TachikomaIntInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      info.value = json.optInt(StringDecryptKt.decryptString(new byte[0], 56));
   }

   /**
    * Writes into the given object, or into a new one when json is null, and returns it.
    */
   private static JSONObject writeInfo(TachikomaIntInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A value of 0 produces no key, so writing a default model returns the object unchanged.
      if (info.value != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 142), info.value);
      }

      return result;
   }
}
