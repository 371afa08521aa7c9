/*
 * Maps the single int status of a StatusResult to and from JSON. Both interface methods cast the
 * JsonModel to StatusResult before delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.components.core.webview.jshandler.StatusHandler.StatusResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdStatusParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      parseStatusResult((StatusResult) jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildStatusJson((StatusResult) jsonModel, jsonObject);
   }

   /**
    * A null object leaves status as it was; a missing or non-numeric key sets it to 0.
    */
   private static void parseStatusResult(StatusResult statusResult, JSONObject jsonObject) {
      if (jsonObject != null) {
         statusResult.status = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 108));
      }
   }

   /**
    * Writes into the given object or a new one and returns it. A status of 0 is left out, which
    * matches the 0 that parsing reads back for a missing key.
    */
   private static JSONObject buildStatusJson(StatusResult statusResult, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      if (statusResult.status != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 120), statusResult.status);
      }

      return result;
   }
}
