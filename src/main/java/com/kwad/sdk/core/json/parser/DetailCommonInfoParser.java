/*
 * Moves the three integer settings of an AdStyleInfo.PlayDetailInfo.DetailCommonInfo between the
 * model and a JSONObject. Parsing reads each with optInt, which defaults to 0. Writing skips any
 * field equal to 0, so a default model writes nothing.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class DetailCommonInfoParser implements JsonParser {
   @Override
   public final void parseFields(JsonModel model, JSONObject json) {
      parseInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeInfo((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, json);
   }

   /**
    * Returns without change when json is null. Otherwise each field becomes its key's integer
    * value, or 0 when the key is missing or not numeric.
    */
   private static void parseInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo info, JSONObject json) {
      if (json == null) {
         return;
      }
      info.middleEndcardShowTime = json.optInt(StringDecryptKt.decryptString(new byte[0], 44));
      info.rewardFullClickSwitch = json.optInt(StringDecryptKt.decryptString(new byte[0], 183));
      info.rewardInteractionType = json.optInt(StringDecoder.decode(new byte[0], 69));
   }

   /**
    * Uses the given JSONObject, or a new one when it is null, and returns it after adding the
    * non-zero fields.
    */
   private static JSONObject writeInfo(AdStyleInfo.PlayDetailInfo.DetailCommonInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Zero is treated as "unset" for all three fields, so an explicit 0 cannot be written.
      if (info.middleEndcardShowTime != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 147), info.middleEndcardShowTime);
      }

      if (info.rewardFullClickSwitch != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 127), info.rewardFullClickSwitch);
      }

      if (info.rewardInteractionType != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[0], 115), info.rewardInteractionType);
      }

      return result;
   }
}
