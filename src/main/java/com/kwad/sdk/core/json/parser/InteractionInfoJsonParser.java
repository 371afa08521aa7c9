/*
 * Converts an AdInteractionInfo model to and from a JSONObject. parseJson casts the model and
 * delegates to readFields, which reads the scalar values and builds four nested sub-models, each
 * parsing its own child object. toJson delegates to writeFields, which puts the scalars and passes
 * each sub-model to JsonUtils.putModel. No state is kept between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class InteractionInfoJsonParser implements JsonParser {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // Any model that is not an AdInteractionInfo makes this cast throw ClassCastException.
      readFields((AdMatrixInfo.AdInteractionInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeFields((AdMatrixInfo.AdInteractionInfo)model, json);
   }

   private static void readFields(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      // With a null json nothing is changed, including the four nested fields. Otherwise missing
      // scalar keys read as 0 or false.
      if (json != null) {
         info.interactiveStyle = json.optInt(StringDecoder.decryptString(new byte[]{}, 110));
         info.interactivityDefaultStyle = json.optInt(StringDecoder.decryptString(new byte[]{}, 187));
         info.isMediaDisable = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 150));
         info.switchDefaultTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 4));
         // Each nested model is created and assigned before it parses, so a non-null json leaves
         // info with non-null sub-models. optJSONObject passes the child object, or null when the
         // key is absent or not an object, to that model's own parseJson.
         AdMatrixInfo.ShakeInfo shakeInfo = new AdMatrixInfo.ShakeInfo();
         info.shakeInfo = shakeInfo;
         shakeInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 201)));
         AdMatrixInfo.RotateInfo rotateInfo = new AdMatrixInfo.RotateInfo();
         info.rotateInfo = rotateInfo;
         rotateInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 36)));
         AdMatrixInfo.SplashSlideInfo slideInfo = new AdMatrixInfo.SplashSlideInfo();
         info.slideInfo = slideInfo;
         slideInfo.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 1)));
         AdMatrixInfo.SplashActionBarInfo actionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
         info.splashActionBarInfo = actionBarInfo;
         actionBarInfo.parseJson(json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 160)));
         info.tkDefaultTimeout = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 235));
      }
   }

   private static JSONObject writeFields(AdMatrixInfo.AdInteractionInfo info, JSONObject json) {
      JSONObject result = json;
      // Writes into the caller's object when one is given, otherwise into a new one, and returns
      // whichever was used.
      if (json == null) {
         result = new JSONObject();
      }

      // Only interactiveStyle and isMediaDisable are skipped at their defaults of 0 and false. The
      // other scalars, such as switchDefaultTime and tkDefaultTimeout, are put even when they are
      // 0.
      if (info.interactiveStyle != 0) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 112), info.interactiveStyle);
      }

      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 66), info.interactivityDefaultStyle);
      if (info.isMediaDisable) {
         JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 13), info.isMediaDisable);
      }

      JsonUtils.putValue(result, StringDecoder.decryptString(new byte[]{}, 97), info.switchDefaultTime);
      // Each sub-model is handed to putModel as the field stands, including null when readFields
      // never ran on this info.
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 78), info.shakeInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 253), info.rotateInfo);
      JsonUtils.putModel(result, StringDecoder.decryptString(new byte[]{}, 4), info.slideInfo);
      JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 122), info.splashActionBarInfo);
      JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 167), info.tkDefaultTimeout);
      return result;
   }
}
