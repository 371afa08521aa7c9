/*
 * Copies an SDKInitMsg's timing, status, error and count fields between the model and a
 * JSONObject: parseJson reads every field, and writeJson returns an object holding the fields that
 * are set. The two public methods cast and delegate to private static helpers and keep no state.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SdkInitMsgParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel targetModel, JSONObject json) {
      // The cast fails with ClassCastException for any model other than SDKInitMsg.
      SDKInitMsg jsonBean = (SDKInitMsg)targetModel;
      parseFromJson(jsonBean, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel targetModel, JSONObject json) {
      SDKInitMsg jsonBean = (SDKInitMsg)targetModel;
      JSONObject targetJSONObject = toJson(jsonBean, json);
      return targetJSONObject;
   }

   private static void parseFromJson(SDKInitMsg data, JSONObject jsonObject) {
      // A null object leaves all fields at their previous values.
      if (jsonObject == null) {
         return;
      }
      // optLong and optInt give 0 for a missing or non-numeric key, so absent numbers read back as
      // 0.
      data.launchIntervalTime = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 40));
      data.totalDurationTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 238));
      data.initStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 201));
      data.errorReason = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 105));
      // optString turns a JSON null into the text "null"
      if (JSONObject.NULL.toString().equals(data.errorReason)) {
         data.errorReason = "";
      }
      data.initCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 3));
      data.initProcess = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 180));
      data.initThread = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 128));
      data.intDynamicSDK = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 211));
      data.intBuildNumber = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 252));
   }

   private static JSONObject toJson(SDKInitMsg data, JSONObject json) {
      // Reuses the caller's object if one is given, otherwise creates one, and returns it.
      JSONObject bean = json;
      if (json == null) {
         bean = new JSONObject();
      }
      // Zero numbers and empty strings are skipped. With launchIntervalTime 0, initStatus 0 and
      // errorReason "", the output holds only the status key, and reading it back still gives 0 or
      // "" for the skipped fields.
      if (data.launchIntervalTime != 0L) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 111), data.launchIntervalTime);
      }
      if (data.totalDurationTime != 0L) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 47), data.totalDurationTime);
      }
      // the init status is written even when it is 0
      JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 118), data.initStatus);
      String errorReason = data.errorReason;
      if (errorReason != null && !errorReason.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 162), data.errorReason);
      }
      // The remaining int counters follow the same skip-on-zero rule as the long fields.
      if (data.initCount != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 56), data.initCount);
      }
      if (data.initProcess != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 171), data.initProcess);
      }
      if (data.initThread != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 215), data.initThread);
      }
      if (data.intDynamicSDK != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 153), data.intDynamicSDK);
      }
      if (data.intBuildNumber != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 208), data.intBuildNumber);
      }
      return bean;
   }
}
