/*
 * Models a nested block of ad data as a tree of BaseModel types: AdMatrixInfo holds a Styles list
 * of MatrixTemplate entries, a MatrixTag list and an AdDataV2 that references many of the nested
 * classes. Several AdDataV2 fields share a type, for example three FeedInfo fields and thirteen
 * typed as BaseMatrixTemplate, and six card classes extend BaseMatrixTemplate to inherit
 * templateId and renderType. ComponentParam is built in code through obtain and chained setters,
 * and MerchantLiveReservationInfo adds an isEmpty check; the other types only carry fields.
 */
package com.kwad.sdk.core.response.model;

public class AdMatrixInfo extends BaseModel {
    /**
     * styles, adDataV2 and tag are null on a new AdMatrixInfo, so reading adDataV2's nested fields
     * needs a null check at each level.
     */
    public com.kwad.sdk.core.response.model.AdMatrixInfo.Styles styles;
    public com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2;
    public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag> tag;

    public static class ActionBarInfoNew extends BaseModel {
        public long maxTimeOut;
        public int cardType;
    }

    public static class ActivityMiddlePageInfo extends BaseModel {
        public boolean showHeaderBar;
    }

    public static class CycleAggregateInfo extends BaseModel {
        public String cutIconUrl;
        public String refreshIconUrl;
        public String convertIconUrl;
    }

    /**
     * A field declared as BaseMatrixTemplate can hold any of its subclasses, but without a cast
     * code sees only the declared type, so halfCardInfo exposes just templateId and renderType.
     */
    public static class AdDataV2 extends BaseModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData> templateDataList;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        /**
         * actionBarInfo is typed ActionBarInfoNew, whose name differs from the field's; its
         * maxTimeOut is long and its cardType int.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo endCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        /**
         * feedInfo, adUnionFeedLiveMediaInfo and adUnionFeedLiveTemplateInfo share the FeedInfo
         * type but are three independent fields, each with its own interactionInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo;
        /**
         * FeedTKInfo and DrawTKInfo add nothing to BaseMatrixTemplate, so these fields carry the
         * same two values as the BaseMatrixTemplate-typed fields below.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DrawTKInfo drawTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo pushTKInfo;
        /**
         * This splashActionBarInfo is a BaseMatrixTemplate, unlike
         * AdInteractionInfo.splashActionBarInfo, which is a SplashActionBarInfo with a title and
         * DownloadTexts; the two share only a name.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo styleComponentInfo;
    }

    /**
     * templateList holds MatrixTemplate entries, not BaseMatrixTemplate; the two classes are
     * unrelated despite their names.
     */
    public static class Styles extends BaseModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate> templateList;
    }

    public static class AggregationCardInfo extends BaseModel {
        public int changeTime;
        public int maxTimesPerDay;
        public long intervalTime;
    }

    public static class BottomBannerInfo extends BaseModel {
        public int bannerSizeType;
        public int bannerAdType;
    }

    /**
     * Unlike the other types here, ComponentParam is also built in code, by obtain() followed by
     * its chained setters.
     */
    public static class ComponentParam extends BaseModel {
        public long pageId;
        public long endPageId;

        /**
         * Returns a new instance on every call; nothing is pooled, so two calls never share state.
         */
        public static ComponentParam obtain() {
            return new ComponentParam();
        }

        /**
         * Returns this so calls chain: ComponentParam.obtain().setPageId(3).setEndCardPageId(5)
         * yields pageId 3 and endPageId 5.
         */
        public ComponentParam setPageId(long pageId) {
            this.pageId = pageId;
            return this;
        }

        /**
         * The method name says EndCard while the field it writes is endPageId; any JSON key
         * depends on the registered parser, not on this name.
         */
        public ComponentParam setEndCardPageId(long endPageId) {
            this.endPageId = endPageId;
            return this;
        }
    }

    public static class ComponentTemplateInfo extends BaseModel {
        public long pageId;
    }

    public static class DownloadTexts extends BaseModel {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class DynamicAdStyleInfo extends BaseModel {
        /**
         * This slideInfo is a SlideInfo holding a list of Integer angles, not the SplashSlideInfo
         * used by AdInteractionInfo.slideInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo slideInfo;
    }

    public static class EndCardInfo extends BaseModel {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo extends BaseModel {
        public boolean cardSwitch;
        public long showTime;
    }

    /**
     * The type of the interactionInfo field in FeedInfo, InterstitialCardInfo, NativeMatrixAdInfo,
     * NeoVideoInfo, SplashInfo and FullScreenInfo; each holder declares its own field.
     */
    public static class AdInteractionInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        /**
         * Typed SplashSlideInfo, not SlideInfo, even though the field name matches
         * DynamicAdStyleInfo.slideInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo slideInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo rotateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo shakeInfo;
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
    }

    /**
     * Extends BaseMatrixTemplate, so it carries templateId and renderType next to closeAfterClick,
     * its own interactionInfo and cycleAggregateInfo.
     */
    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public boolean closeAfterClick;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        /**
         * CycleAggregateInfo holds three strings and is separate from
         * AdGlobalConfigInfo.CycleAggregationInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
    }

    public static class MatrixTag extends BaseModel {
        public int styleId;
        public String type;
        public boolean isHide;
    }

    public static class MatrixTemplate extends BaseModel {
        public String templateUrl;
        public String templateVersion;
        /**
         * Comparing templateVersion strings is lexical, so "10" sorts before "9";
         * templateVersionCode is a long and compares numerically.
         */
        public long templateVersionCode;
        public String templateMd5;
    }

    public static class BaseMatrixTemplate extends BaseModel {
        public String templateId;
        public int renderType;
    }

    public static class MerchantLiveReservationInfo extends BaseModel {
        /** No reservation card to show: neither a title nor a live start time. */
        public boolean isEmpty() {
            // Example: a null title with liveStartTime "" gives true, while title "Live" with
            // liveStartTime null gives false, because TextUtils.isEmpty is true for both null and
            // zero-length strings and both must be empty; bookUserCount, userHeadUrl and the lists
            // are not consulted.
            return android.text.TextUtils.isEmpty(title) && android.text.TextUtils.isEmpty(liveStartTime);
        }

        public String title;
        public String userHeadUrl;
        public int bookUserCount;
        public String liveStartTime;
        public boolean displayWeakCard;
        public boolean displayBookCount;
        public java.util.List<String> bookUserUrlList;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;

        public static class LiveReservationPlayEndInfo extends BaseModel {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NativeMatrixAdInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class NeoVideoInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class RewardVideoInteractInfo extends BaseModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int rewardTime;
        public int intervalShow;
        public int dayMaxLimit;
        public int style;
        public String successfulMsg;
        public String errorMsg;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo styleInfo;
    }

    public static class RewardVideoTaskInfo extends BaseModel {
        public String templateId;
        public int showTime;
        public int duration;
        public int taskType;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends BaseModel {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo extends BaseModel {
        public int rotateDegree;
        public int direction;
    }

    public static class RotateInfo extends BaseModel {
        public String title;
        public String subTitle;
        public boolean enable;
        /**
         * DownloadTexts is the type used by RotateInfo, SplashActionBarInfo and SplashSlideInfo;
         * its three strings have the same names as fields of AdInfo.AdBaseInfo but are separate
         * values.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
        /**
         * x, y and z are three separate RotateDegreeInfo objects, each with its own rotateDegree
         * and direction, and each null on a new RotateInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo x;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo y;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo z;
    }

    public static class SlideInfo extends BaseModel {
        /**
         * angle holds boxed Integer values; unboxing a null element to int throws
         * NullPointerException.
         */
        public java.util.List<Integer> angle;
    }

    public static class SplashActionBarInfo extends BaseModel {
        public String title;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class SplashEndCardTKInfo extends BaseModel {
        public int endCardCountDaily;
        public int endCardShowSecond;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
    }

    public static class SplashInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo extends BaseModel {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends BaseModel {
        public String title;
        public String subtitle;
        public int style;
        public int convertDistance;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
    }

    public static class StyleComponentInfo extends BaseModel {
        public boolean styleComponentFlag;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo playCardInfo;
        /**
         * This endCardInfo is a ComponentTemplateInfo holding a pageId, not the EndCardInfo of
         * AdDataV2.endCardInfo.
         */
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo endCardInfo;
    }

    public static class StyleInfo extends BaseModel {
        public String title;
    }

    public static class TemplateData extends BaseModel {
        public long templateShowTime;
        public long templateDelayTime;
        public String data;
    }

    public static class FullScreenInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends BaseModel {
        public int preLandingPageShowType;
    }

    /**
     * Separate from AdInfo.NativeAdShakeInfo, which also has acceleration; this ShakeInfo adds
     * title, subtitle, clickDisabled, componentIndex and its own enable flag.
     */
    public static class ShakeInfo extends BaseModel {
        public String title;
        public String subtitle;
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
    }

    /**
     * Adds no fields, but BaseModel looks up parsers by getClass(), so a FeedTKInfo instance
     * queries the registry with FeedTKInfo.class, not BaseMatrixTemplate.class.
     */
    public static class FeedTKInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate {
    }

    public static class DrawTKInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate {
    }

    public static class TopFloorTKInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate {
    }

    public static class AdBannerTKInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate {
    }

    public static class PushTKInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate {
    }
}
