/*
 * Maps a ReportConfig to and from a JSONObject: parseJson fills the model's integer flag and five
 * string fields from the object, and writeJson adds those same fields to an object it returns.
 * Both public methods only cast the model and hand off to a private static helper, so the helpers
 * hold all the field logic and no state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.configreport.ReportConfigurator.ReportConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class CommonInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel targetModel, JSONObject json) {
      // The cast throws ClassCastException if any other JsonModel is passed, so this parser must
      // only be used with ReportConfig.
      ReportConfig jsonBean = (ReportConfig)targetModel;
      parseFromJson(jsonBean, json);
   }

   @Override
   public final JSONObject writeJson(JsonModel targetModel, JSONObject json) {
      ReportConfig jsonBean = (ReportConfig)targetModel;
      JSONObject targetJSONObject = toJson(jsonBean, json);
      return targetJSONObject;
   }

   private static void parseFromJson(ReportConfig data, JSONObject jsonObject) {
      // With a null object the model is left exactly as it was, not reset to defaults.
      if (jsonObject == null) {
         return;
      }
      // optInt yields 0 when the key is missing or not a number, and toJson also treats 0 as
      // unset.
      data.enabled = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 168));
      data.sdkClassName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{},
            11));
      // optString turns a JSON null into the text "null"
      if (JSONObject.NULL.toString().equals(data.sdkClassName)) {
         data.sdkClassName = "";
      }
      data.flagClassName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 187));
      if (JSONObject.NULL.toString().equals(data.flagClassName)) {
         data.flagClassName = "";
      }
      data.staticMethodName = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 146));
      if (JSONObject.NULL.toString().equals(data.staticMethodName)) {
         data.staticMethodName = "";
      }
      data.versionMethodName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 31));
      if (JSONObject.NULL.toString().equals(data.versionMethodName)) {
         data.versionMethodName = "";
      }
      data.channelMethodName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 114));
      if (JSONObject.NULL.toString().equals(data.channelMethodName)) {
         data.channelMethodName = "";
      }

   }

   /**
    * Writes into the caller's object when one is given, so keys already there stay unless
    * overwritten, and returns that same object. Only non-zero and non-empty fields are written:
    * with enabled 0 and sdkClassName "X", just one key is added.
    */
   private static JSONObject toJson(ReportConfig data, JSONObject json) {
      JSONObject bean = json;
      if (json == null) {
         bean = new JSONObject();
      }
      if (data.enabled != 0) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 93), data.enabled);
      }
      String sdkClassName = data.sdkClassName;
      if (sdkClassName != null && !sdkClassName.equals("")) {
         JsonUtils.putValue(bean, StringDecryptKt.decryptString(new byte[]{}, 44), data.sdkClassName);
      }
      String flagClassName = data.flagClassName;
      if (flagClassName != null && !flagClassName.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 6), data.flagClassName);
      }
      String staticMethodName = data.staticMethodName;
      if (staticMethodName != null && !staticMethodName.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 80), data.staticMethodName);
      }
      String versionMethodName = data.versionMethodName;
      if (versionMethodName != null && !versionMethodName.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 53), data.versionMethodName);
      }
      String channelMethodName = data.channelMethodName;
      if (channelMethodName != null && !channelMethodName.equals("")) {
         JsonUtils.putValue(bean, StringDecoder.decode(new byte[]{}, 198), data.channelMethodName);
      }
      return bean;
   }
}
