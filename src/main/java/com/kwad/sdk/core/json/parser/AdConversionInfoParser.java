/*
 * Converts an AdInfo.AdConversionInfo to and from a JSONObject. Both interface methods cast the
 * generic JsonModel to that type and hand off to the two private helpers, so passing any other
 * model fails with a ClassCastException. Parsing reads each field with the lenient opt getters and
 * turns JSON null strings into empty text. Nested DeeplinkItemInfo, PlayableStyleInfo and
 * SmallAppJumpInfo objects parse themselves. Serialising writes the fields back through JsonUtils
 * and leaves out most fields that still hold their default value.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models without shared state.
 */
public final class AdConversionInfoParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
      // The cast is unchecked at compile time, so the caller must supply an AdConversionInfo.
      parseAdConversionInfo((AdInfo.AdConversionInfo) jsonModel, jsonObject);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
      return buildConversionJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
   }

   /**
    * Overwrites every field of the model from the object. Keys that are absent or of the wrong
    * type fall back to the opt defaults ("" for strings, 0 for numbers, false for booleans)
    * instead of throwing. With a null object nothing is touched, and the model keeps its earlier
    * values.
    */
   private static void parseAdConversionInfo(AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
      if (jsonObject != null) {
         // optString yields the text "null" for JSON nulls; those are stored as empty strings
         adConversionInfo.h5Url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 182));
         if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
         }

         // optInt truncates a fractional number, so 3.7 is stored as 3, and it gives 0 when the
         // key is missing.
         adConversionInfo.h5Type = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 0));
         adConversionInfo.deeplinkUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 117));
         if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
         }

         // A fresh list replaces any earlier one before the array is read. An absent or non-array
         // value therefore leaves deeplinkConf empty rather than null, and no old entries survive.
         adConversionInfo.deeplinkConf = new ArrayList();
         JSONArray deeplinkConfArray = jsonObject.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 29));
         if (deeplinkConfArray != null) {
            // Each element gets its own DeeplinkItemInfo, added in array order. optJSONObject(i)
            // gives null for an element that is not an object, and that null is passed on to the
            // item's own parseJson.
            for (int i = 0; i < deeplinkConfArray.length(); i++) {
               AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
               deeplinkItemInfo.parseJson(deeplinkConfArray.optJSONObject(i));
               (adConversionInfo.deeplinkConf).add(deeplinkItemInfo);
            }
         }

         adConversionInfo.deeplinkExtra = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 253));
         if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
         }

         adConversionInfo.adExt = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 248));
         if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
         }

         // optBoolean also accepts the strings "true" and "false" in any letter case; any other
         // value gives false.
         adConversionInfo.appSecondConfirmationSwitch = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 184));
         adConversionInfo.h5SecondConfirmationSwitch = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 247));
         adConversionInfo.appDownloadUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 226));
         if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
         }

         adConversionInfo.marketUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 235));
         if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
         }

         adConversionInfo.supportThirdDownload = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 1));
         adConversionInfo.retryH5TimeStep = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 242));
         adConversionInfo.playableUrl = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 221));
         if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
         }

         // A new instance is created on every parse, so the nested model is non-null afterwards
         // even when its key is missing. The possibly null sub-object from optJSONObject is left
         // for PlayableStyleInfo.parseJson to handle.
         adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
         (adConversionInfo.playableStyleInfo).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 196)));
         adConversionInfo.liveServiceToken = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 135));
         if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
         }

         // optLong keeps the full 64-bit range, unlike the optInt reads around it, and a missing
         // key gives 0.
         adConversionInfo.liveVisitorId = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 137));
         // Same pattern as playableStyleInfo: always a new instance, filled from a sub-object that
         // may be null.
         adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
         (adConversionInfo.smallAppJumpInfo).parseJson(jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 144)));
         adConversionInfo.webUriSourceType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 26));
         adConversionInfo.callbackUrl = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 97));
         if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
         }

         adConversionInfo.callbackUrlInfo = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 74));
         if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
         }

         adConversionInfo.blockCallbackIfSpam = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 26));
         adConversionInfo.needDeeplinkReplaceAdapta = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 167));
         adConversionInfo.interceptH5JumpAppMkt = jsonObject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 62));
         // These timing values come back as 0 when absent. That matches what toJson writes for an
         // unset value, since it emits them without a guard.
         adConversionInfo.interceptH5JumpTimeOut = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 37));
         adConversionInfo.h5DeeplinkLimitedTimeMs = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 135));
         adConversionInfo.playableDeeplinkLimitedTimeMs = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 191));
         adConversionInfo.isSupportKeepPlaying = jsonObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 90));
         adConversionInfo.keepPlayingBackOffTime = jsonObject.optLong(StringDecoder.decryptString(new byte[]{}, 12));
      }
   }

   /**
    * Writes into the caller's object when one is given, keeping or overwriting its existing keys,
    * and returns that same object; a null argument gets a new one. Most fields are guarded, so
    * null or empty strings, zero numbers and false flags are left out. Because parsing reads a
    * missing key back as "", 0 or false, omitting them loses nothing on a later parse.
    */
   private static JSONObject buildConversionJson(AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
      JSONObject result = jsonObject;
      if (jsonObject == null) {
         result = new JSONObject();
      }

      if (adConversionInfo.h5Url != null && !(adConversionInfo.h5Url).equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 37), adConversionInfo.h5Url);
      }

      // Example: h5Type 0 writes no key, and reparsing gives 0 again through optInt's default;
      // h5Type 2 writes 2.
      if (adConversionInfo.h5Type != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 46), adConversionInfo.h5Type);
      }

      if (adConversionInfo.deeplinkUrl != null && !(adConversionInfo.deeplinkUrl).equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 115), adConversionInfo.deeplinkUrl);
      }

      // Written with no guard, so the key appears even for an empty list. How the list of
      // DeeplinkItemInfo becomes JSON is up to JsonUtils.putValue.
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 69), adConversionInfo.deeplinkConf);
      if (adConversionInfo.deeplinkExtra != null && !(adConversionInfo.deeplinkExtra).equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 6), adConversionInfo.deeplinkExtra);
      }

      if (adConversionInfo.adExt != null && !(adConversionInfo.adExt).equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 233), adConversionInfo.adExt);
      }

      if (adConversionInfo.appSecondConfirmationSwitch) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 210), adConversionInfo.appSecondConfirmationSwitch);
      }

      if (adConversionInfo.h5SecondConfirmationSwitch) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 139), adConversionInfo.h5SecondConfirmationSwitch);
      }

      if (adConversionInfo.appDownloadUrl != null && !(adConversionInfo.appDownloadUrl).equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 167), adConversionInfo.appDownloadUrl);
      }

      if (adConversionInfo.marketUrl != null && !(adConversionInfo.marketUrl).equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 167), adConversionInfo.marketUrl);
      }

      if (adConversionInfo.supportThirdDownload != 0) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 180), adConversionInfo.supportThirdDownload);
      }

      // Unlike the guarded ints, retryH5TimeStep is written even when it is 0.
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 76), adConversionInfo.retryH5TimeStep);
      if (adConversionInfo.playableUrl != null && !(adConversionInfo.playableUrl).equals("")) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 207), adConversionInfo.playableUrl);
      }

      // Nested models go through putModel rather than putValue. Like the list above, they are
      // written without a null check, which leaves any null handling to JsonUtils.
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 63), adConversionInfo.playableStyleInfo);
      if (adConversionInfo.liveServiceToken != null && !(adConversionInfo.liveServiceToken).equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 178), adConversionInfo.liveServiceToken);
      }

      // The comparison is against 0L because liveVisitorId is a long; 0 is treated as unset.
      if (adConversionInfo.liveVisitorId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 185), adConversionInfo.liveVisitorId);
      }

      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 242), adConversionInfo.smallAppJumpInfo);
      if (adConversionInfo.webUriSourceType != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 105), adConversionInfo.webUriSourceType);
      }

      if (adConversionInfo.callbackUrl != null && !(adConversionInfo.callbackUrl).equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 235), adConversionInfo.callbackUrl);
      }

      if (adConversionInfo.callbackUrlInfo != null && !(adConversionInfo.callbackUrlInfo).equals("")) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 143), adConversionInfo.callbackUrlInfo);
      }

      if (adConversionInfo.blockCallbackIfSpam) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 224), adConversionInfo.blockCallbackIfSpam);
      }

      if (adConversionInfo.needDeeplinkReplaceAdapta) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 90), adConversionInfo.needDeeplinkReplaceAdapta);
      }

      if (adConversionInfo.interceptH5JumpAppMkt) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 21), adConversionInfo.interceptH5JumpAppMkt);
      }

      // These three timing ints and keepPlayingBackOffTime at the end are always written, so a
      // zero value still produces its key.
      JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 112), adConversionInfo.interceptH5JumpTimeOut);
      JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 129), adConversionInfo.h5DeeplinkLimitedTimeMs);
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 224), adConversionInfo.playableDeeplinkLimitedTimeMs);
      if (adConversionInfo.isSupportKeepPlaying) {
         JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 14), adConversionInfo.isSupportKeepPlaying);
      }

      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 61), adConversionInfo.keepPlayingBackOffTime);
      return result;
   }
}
