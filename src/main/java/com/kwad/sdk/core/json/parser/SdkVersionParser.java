/*
 * Converts an SdkInfo's integer flag and its version and channel strings to and from a JSONObject.
 * parseJson reads through parseFromJson and writeJson builds output through toJson, and the model
 * cast is the only work the public methods do.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.configreport.ReportConfigurator.SdkInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class SdkVersionParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel targetModel, JSONObject json) {
      // Throws ClassCastException if the model is not an SdkInfo.
      SdkInfo jsonBean = (SdkInfo)targetModel;
      parseFromJson(jsonBean, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel targetModel, JSONObject json) {
      SdkInfo jsonBean = (SdkInfo)targetModel;
      JSONObject targetJSONObject = toJson(jsonBean, json);
      return targetJSONObject;
   }

   private static void parseFromJson(SdkInfo data, JSONObject jsonObject) {
      // Null input leaves the model unchanged.
      if (jsonObject == null) {
         return;
      }
      // A missing or non-numeric flag reads as 0.
      data.hasFlag = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 53));
      data.sdkVersion = jsonObject.optString(StringDecoder.decode(new byte[]{}, 80));
      // optString turns a JSON null into the text "null"
      if (JSONObject.NULL.toString().equals(data.sdkVersion)) {
         data.sdkVersion = "";
      }
      data.channel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 76));
      if (JSONObject.NULL.toString().equals(data.channel)) {
         data.channel = "";
      }
   }

   private static JSONObject toJson(SdkInfo data, JSONObject json) {
      // Output goes into the given object, or into a new one when that is null, and the same
      // object is returned.
      JSONObject bean = json;
      if (json == null) {
         bean = new JSONObject();
      }
      // Fields equal to 0 or "" are left out, so an SdkInfo with only sdkVersion set yields a
      // one-key object. A null string field is also skipped rather than written.
      if (data.hasFlag != 0) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 104), data.hasFlag);
      }
      String sdkVersion = data.sdkVersion;
      if (sdkVersion != null && !sdkVersion.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 232), data.sdkVersion);
      }
      String channel = data.channel;
      if (channel != null && !channel.equals("")) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 22), data.channel);
      }
      return bean;
   }
}
