/*
 * Converts an AdGlobalConfigInfo.CycleAggregationInfo, holding an on/off switch and an integer
 * interval, to and from a JSONObject. Parsing falls back to false and 0 for missing keys. Writing
 * emits a key only when its value differs from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CycleAggregationInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((AdGlobalConfigInfo.CycleAggregationInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((AdGlobalConfigInfo.CycleAggregationInfo) model, json);
   }

   /**
    * A null json returns at once and leaves both fields as they were.
    */
   private static void parseInfo(AdGlobalConfigInfo.CycleAggregationInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      // optBoolean yields false for a missing key or a value that is neither a boolean nor the
      // text "true"/"false".
      info.cycleAggregationSwitch = json.optBoolean(StringDecoder.decode(new byte[0], 166));
      info.cycleAggregationInterval = json.optInt(StringDecryptKt.decryptString(new byte[0], 38));
   }

   private static JSONObject writeInfo(AdGlobalConfigInfo.CycleAggregationInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // When the switch is off, the key is omitted rather than written as false, so the output
      // carries it only when enabled.
      if (info.cycleAggregationSwitch) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 57), info.cycleAggregationSwitch);
      }

      // An interval of 0 is omitted; any non-zero value, including a negative one, is written.
      if (info.cycleAggregationInterval != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 211), info.cycleAggregationInterval);
      }

      return result;
   }
}
