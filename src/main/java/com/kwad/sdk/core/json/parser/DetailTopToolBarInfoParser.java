/*
 * Transfers an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo between the model and a JSONObject.
 * It covers two long timings (callButtonShowTime, maxTimeOut), three strings
 * (callButtonDescription, rewardIconUrl, rewardCallDescription) and an integer style. Parsing
 * defaults missing numbers to 0 and missing or JSON-null strings to "". Writing drops every field
 * still at those defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, json);
   }

   /**
    * A null json returns early and keeps every existing field value.
    */
   private static void parseInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      // optLong gives 0L for a missing or non-numeric key.
      info.callButtonShowTime = json.optLong(StringDecryptKt.decryptString(new byte[0], 35));
      info.callButtonDescription = json.optString(StringDecryptKt.decryptString(new byte[0], 86));
      // Without this reset a JSON null would be stored as the four-letter text and written back
      // later as a real description.
      if (JSONObject.NULL.toString().equals(info.callButtonDescription)) {
         info.callButtonDescription = "";
      }

      info.rewardIconUrl = json.optString(StringDecoder.decode(new byte[0], 255));
      if (JSONObject.NULL.toString().equals(info.rewardIconUrl)) {
         info.rewardIconUrl = "";
      }

      info.rewardCallDescription = json.optString(StringDecoder.decode(new byte[0], 210));
      if (JSONObject.NULL.toString().equals(info.rewardCallDescription)) {
         info.rewardCallDescription = "";
      }

      // style uses optInt, so a missing key gives 0, the same as the writer's "unset" value.
      info.style = json.optInt(StringDecoder.decode(new byte[0], 93));
      info.maxTimeOut = json.optLong(StringDecryptKt.decryptString(new byte[0], 195));
   }

   /**
    * Fills the caller's object when non-null, otherwise a new one, and returns whichever was used.
    */
   private static JSONObject writeInfo(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // The long fields are compared with 0L; a value of 0 is never written, while negative values
      // are.
      if (info.callButtonShowTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 209), info.callButtonShowTime);
      }

      // Each string field is written only when it is neither null nor "".
      if (info.callButtonDescription != null && !info.callButtonDescription.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 177), info.callButtonDescription);
      }

      if (info.rewardIconUrl != null && !info.rewardIconUrl.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 223), info.rewardIconUrl);
      }

      if (info.rewardCallDescription != null && !info.rewardCallDescription.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 230), info.rewardCallDescription);
      }

      if (info.style != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 250), info.style);
      }

      if (info.maxTimeOut != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 57), info.maxTimeOut);
      }

      return result;
   }
}
