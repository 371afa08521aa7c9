/*
 * Converts an AdInsertScreenInfo model to and from a JSONObject. parseJson casts the generic model
 * and hands it to readFields, which copies each JSON value into the model's fields. toJson hands
 * it to writeFields, which puts those fields into the given object or a new one. Both static
 * helpers act only on the model and object passed in, so the class keeps no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InsertScreenInfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The caller must pass an AdInsertScreenInfo; any other JsonModel makes this cast throw
      // ClassCastException.
      readFields((AdInfo.AdInsertScreenInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdInfo.AdInsertScreenInfo)model, json);
   }

   private static void readFields(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      // A null json leaves every field of info as it was. Otherwise each opt call falls back to
      // false, 0 or an empty string when its key is absent or cannot be converted.
      if (json != null) {
         info.cycleAggregateSwitch = json.optBoolean(StringDecoder.decryptString(new byte[]{}, 227));
         info.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 120));
         info.cycleAggregateStyle = json.optInt(StringDecoder.decryptString(new byte[]{}, 230));
         info.cycleAggregateInterval = json.optInt(StringDecoder.decryptString(new byte[]{}, 199));
         info.autoCloseTime = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 24));
         info.retainWindowStyle = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 59));
         info.retainWindowText = json.optString(StringDecoder.decryptString(new byte[]{}, 251));
         // optString turns an explicit JSON null into the text "null", so that text is mapped back
         // to an empty string. A real string value of "null" is cleared the same way.
         String nullText = JSONObject.NULL.toString();
         if (nullText.equals(info.retainWindowText)) {
            info.retainWindowText = "";
         }

         info.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decryptString(new byte[]{}, 163));
         info.retainWindowDailyShowCount = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 6));
      }
   }

   private static JSONObject writeFields(AdInfo.AdInsertScreenInfo info, JSONObject json) {
      JSONObject result = json;
      // Writes into the caller's object when one is given, else into a fresh one, and returns
      // whichever was used.
      if (json == null) {
         result = new JSONObject();
      }

      // Default values are omitted: each field is put only when it differs from false or 0, except
      // the daily show count and the interval, which are always put. For example, autoCloseTime 0
      // adds no key, while 5 adds that key with value 5.
      if (info.cycleAggregateSwitch) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 212), info.cycleAggregateSwitch);
      }

      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 52), info.cycleAggregateDailyShowCount);
      if (info.cycleAggregateStyle != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 2), info.cycleAggregateStyle);
      }

      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 166), info.cycleAggregateInterval);
      if (info.autoCloseTime != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 162), info.autoCloseTime);
      }

      if (info.retainWindowStyle != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 60), info.retainWindowStyle);
      }

      String retainWindowText = info.retainWindowText;
      // Null and empty text are both skipped, so the empty string that readFields stores for
      // missing text adds no key.
      if (retainWindowText != null && !retainWindowText.equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 153), info.retainWindowText);
      }

      if (info.retainWindowBasedAdShowCount != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 68), info.retainWindowBasedAdShowCount);
      }

      if (info.retainWindowDailyShowCount != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 129), info.retainWindowDailyShowCount);
      }

      return result;
   }
}
