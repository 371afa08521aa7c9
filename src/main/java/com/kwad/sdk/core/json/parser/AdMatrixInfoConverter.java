/*
 * Converts an ad-matrix data model to and from org.json objects. The two JsonParser overrides cast
 * the model to AdMatrixInfo.AdDataV2 and hand it to one of two static helpers. One helper reads a
 * template array and a long run of nested objects into newly built sub-models. The other writes
 * the same fields back into a JSONObject. Each JSON key comes from a call to one of two decoder
 * helpers with a byte array and a number, never from a literal, and the class keeps no state
 * between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so a single instance can serve any number of models and threads. The casts in the
 * two overrides are the only thing that ties it to AdDataV2.
 */
public final class AdMatrixInfoConverter implements JsonParser {

  /**
   * Fills the given model in place from json. A model of any other type fails with
   * ClassCastException before any field is touched.
   */
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdData((AdMatrixInfo.AdDataV2) model, json);
  }

  /**
   * Serializes the model into json, or into a new object when json is null, and returns the object
   * that received the fields. The same cast rule as parseJson applies.
   */
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return fillJson((AdMatrixInfo.AdDataV2) model, json);
  }

  /**
   * Rebuilds every field of adData from json in one fixed sequence. Each field first gets a new
   * instance of its model type, and that instance then parses its own sub-object. So after a
   * non-null json, every field refers to a fresh object even when its key is absent. What a
   * sub-model does when handed a null sub-object is decided by its own parseJson.
   */
  private static void parseAdData(AdMatrixInfo.AdDataV2 adData, JSONObject json) {
    // A null source leaves adData exactly as it was, including a list or sub-models left by an
    // earlier parse.
    if (json == null) {
      return;
    }
    // The list is replaced rather than cleared. A missing or empty array therefore yields an empty
    // list, not null, and a list another holder kept from an earlier parse is not altered.
    adData.templateDataList = new ArrayList<>();
    // optJSONArray returns null both when the key is absent and when its value is not an array.
    // Both cases skip the loop and leave the empty list.
    JSONArray templateArray = json.optJSONArray(
        StringDecryptKt.decryptString(new byte[]{}, 195));
    if (templateArray != null) {
      // Elements are added in array order, one TemplateData per index: a three-element array gives
      // three entries at indexes 0, 1 and 2. An element that is not an object comes back from
      // optJSONObject as null, yet it is still passed to parseJson and the result still added. The
      // list length therefore matches the array length.
      for (int i = 0; i < templateArray.length(); i++) {
        AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
        templateData.parseJson(templateArray.optJSONObject(i));
        adData.templateDataList.add(templateData);
      }
    }
    // Every remaining section follows the same two steps: allocate the sub-model, then parse it
    // from json.optJSONObject. That call returns null when the key is missing or holds a
    // non-object value.
    adData.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
    adData.bottomBannerInfo.parseJson(json.optJSONObject(
        StringDecryptKt.decryptString(new byte[]{}, 151)));
    adData.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
    adData.actionBarInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{},
            238)));
    adData.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
    adData.aggregationCardInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 245)));
    // BaseMatrixTemplate is the shared type for many sections with no specialised model.
    // halfCardInfo is the first, and compliance, download-confirm and several TK sections below
    // reuse it.
    adData.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.halfCardInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{}, 175)));
    adData.endCardInfo = new AdMatrixInfo.EndCardInfo();
    adData.endCardInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 45)));
    adData.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
    adData.interstitialCardInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 11)));
    adData.feedInfo = new AdMatrixInfo.FeedInfo();
    adData.feedInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 88)));
    adData.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
    adData.feedTKCardInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 239)));
    adData.drawTKCardInfo = new AdMatrixInfo.DrawTKInfo();
    adData.drawTKCardInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 56)));
    // The two live-related fields reuse FeedInfo, the type of feedInfo. All three are parsed by
    // the same logic and differ only in the key they read.
    adData.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
    adData.adUnionFeedLiveMediaInfo.parseJson(json.optJSONObject(
        StringDecoder.decode(new byte[]{}, 41)));
    adData.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
    adData.adUnionFeedLiveTemplateInfo.parseJson(json.optJSONObject(
        StringDecryptKt.decryptString(new byte[]{}, 179)));
    adData.nativeAdInfo = new AdMatrixInfo.NativeMatrixAdInfo();
    adData.nativeAdInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 140)));
    adData.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.complianceCardInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 35)));
    adData.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.downloadConfirmCardInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 44)));
    // Splash data is spread over several fields: this one, the play-card and end-card TK sections,
    // and splashActionBarInfo further down. Each is read from its own key.
    adData.splashInfo = new AdMatrixInfo.SplashInfo();
    adData.splashInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 147)));
    adData.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
    adData.neoVideoInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 245)));
    adData.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
    adData.fullScreenInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 164)));
    adData.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.middleTKCardInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 16)));
    adData.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.actionBarTKInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 95)));
    adData.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.topBarTKInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 156)));
    // The splash play-card and end-card sections each have a dedicated model type rather than
    // BaseMatrixTemplate.
    adData.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
    adData.splashPlayCardTKInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 227)));
    adData.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
    adData.splashEndCardTKInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(
                new byte[]{}, 156)));
    adData.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
    adData.topFloorTKInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 35)));
    adData.activityMiddlePageInfo = new AdMatrixInfo.ActivityMiddlePageInfo();
    adData.activityMiddlePageInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 222)));
    adData.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
    adData.bannerTKInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{}, 99)));
    adData.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.confirmTKInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 73)));
    adData.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.playendTKInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 249)));
    adData.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.activityTKInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 10)));
    adData.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.neoTKInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{}, 196)));
    // The three reward sections (interact, task and web-task close) each use their own model type.
    // They are read one after another, independent of each other.
    adData.rewardVideoInteractInfo = new AdMatrixInfo.RewardVideoInteractInfo();
    adData.rewardVideoInteractInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 44)));
    adData.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
    adData.rewardVideoTaskInfo.parseJson(
        json.optJSONObject(
            StringDecryptKt.decryptString(new byte[]{}, 179)));
    adData.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
    adData.rewardWebTaskCloseInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 13)));
    adData.merchantLiveReservationInfo = new AdMatrixInfo.MerchantLiveReservationInfo();
    adData.merchantLiveReservationInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{}, 153)));
    adData.pushTKInfo = new AdMatrixInfo.PushTKInfo();
    adData.pushTKInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 219)));
    adData.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.splashActionBarInfo.parseJson(json.optJSONObject(
        StringDecoder.decode(new byte[]{},
            129)));
    adData.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.videoLiveTKInfo.parseJson(json.optJSONObject(
        StringDecoder.decode(new byte[]{}, 247)));
    adData.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
    adData.preLandingPageTKInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 163)));
    adData.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
    adData.installedActivateInfo.parseJson(
        json.optJSONObject(
            StringDecoder.decode(new byte[]{}, 142)));
    adData.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
    adData.videoImageTKInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 212)));
    // The final two sections describe style. A new section needs a step here and a matching write
    // in fillJson, or it will not survive a parse-then-serialize round trip.
    adData.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
    adData.dynamicAdStyleInfo.parseJson(
        json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 209)));
    adData.styleComponentInfo = new AdMatrixInfo.StyleComponentInfo();
    adData.styleComponentInfo.parseJson(
        json.optJSONObject(StringDecoder.decode(new byte[]{}, 86)));
  }

  /**
   * Writes each adData field under its own key and returns the object written to. Fields are not
   * null-checked here, so what is stored for a field parseAdData never set depends on JsonUtils.
   */
  private static JSONObject fillJson(AdMatrixInfo.AdDataV2 adData, JSONObject json) {
    JSONObject result;
    // A caller-supplied object receives the fields in place, so the caller sees the changes even
    // without the return value. Only a null argument allocates a new JSONObject.
    if (json == null) {
      result = new JSONObject();
    } else {
      result = json;
    }
    // The template list goes through putValue, while each other field, being a single model, goes
    // through putModel.
    JsonUtils.putValue(result,
        StringDecryptKt.decryptString(new byte[]{}, 188),
        adData.templateDataList);
    // The remaining writes follow the field order of parseAdData, one putModel per sub-model.
    // Keeping the two sequences aligned makes it easy to check that each parsed field is also
    // written.
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{},
            238), adData.bottomBannerInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 103),
        adData.actionBarInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 189), adData.aggregationCardInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 196), adData.halfCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 192), adData.endCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{},
            59), adData.interstitialCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{},
            200), adData.feedInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 9),
        adData.feedTKCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 243),
        adData.drawTKCardInfo);
    // These two writes cover the FeedInfo-typed live fields. Each goes under its own key, so the
    // two do not collide even though they share a type.
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{},
            4), adData.adUnionFeedLiveMediaInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 102),
        adData.adUnionFeedLiveTemplateInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 201),
        adData.nativeAdInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 211),
        adData.complianceCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 135),
        adData.downloadConfirmCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 230), adData.splashInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 15), adData.neoVideoInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 29), adData.fullScreenInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 128),
        adData.middleTKCardInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 18),
        adData.actionBarTKInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 20),
        adData.topBarTKInfo);
    // The splash TK sections are written in the same relative order as they are parsed.
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 181),
        adData.splashPlayCardTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 108),
        adData.splashEndCardTKInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 119),
        adData.topFloorTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 206),
        adData.activityMiddlePageInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 188),
        adData.bannerTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 255),
        adData.confirmTKInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 102),
        adData.playendTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 108),
        adData.activityTKInfo);
    JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 92),
        adData.neoTKInfo);
    // The reward sections are written next, one key each, mirroring their parse order.
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{},
            126), adData.rewardVideoInteractInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 75), adData.rewardVideoTaskInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 110),
        adData.rewardWebTaskCloseInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 195),
        adData.merchantLiveReservationInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{},
            251), adData.pushTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 148),
        adData.splashActionBarInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 179),
        adData.videoLiveTKInfo);
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 205), adData.preLandingPageTKInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{},
            255), adData.installedActivateInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 218),
        adData.videoImageTKInfo);
    // dynamicAdStyleInfo and styleComponentInfo are the last writes, matching the last two parse
    // steps.
    JsonUtils.putModel(result,
        StringDecryptKt.decryptString(new byte[]{}, 14), adData.dynamicAdStyleInfo);
    JsonUtils.putModel(result,
        StringDecoder.decode(new byte[]{}, 195), adData.styleComponentInfo);

    // When json was non-null, the returned reference is that same argument, now carrying all the
    // fields.
    return result;
  }
}
