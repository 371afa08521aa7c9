/*
 * Models one ad as a tree of BaseModel types: AdInfo holds one reference per nested model, plus a
 * few download-state fields and a track list, and each nested class can itself be filled or
 * written through the inherited parseJson and toJson. Several nested classes hang below others
 * rather than below AdInfo, such as ComplianceInfo under DownloadSafeInfo, CallBackStrategyInfo
 * and RewardFraudVerifyInfo under AdRewardInfo, and NativeAdShakeInfo under NativeAdInfo under
 * AdStyleConfInfo. Every object field starts as null on a new instance except
 * AdBaseInfo.mABParams.
 */
package com.kwad.sdk.core.response.model;

public class AdInfo extends BaseModel {
    /**
     * Like every nested-model field here, this is null on a freshly constructed AdInfo, so a
     * reader must null-check it unless the registered parser is known to have set it.
     */
    public com.kwad.sdk.core.response.model.AdMatrixInfo adMatrixInfo;
    public com.kwad.sdk.core.response.model.AdProductInfo adProductInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo adFeedInfo;
    public com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo adStyleConfInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo adRewardInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo adAggregateInfo;
    /**
     * adStyleInfo2 and adStyleInfo share a type but are separate references, so filling or
     * changing one leaves the other untouched.
     */
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo2;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo adDrawInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo adBannerInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo adSplashInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo adPreloadInfo;
    public com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf;
    public com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo downloadSafeInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo adMaterialInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo adConversionInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo advertiserInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo adBaseInfo;
    public int status;
    public int progress;
    /**
     * soFarBytes and totalBytes are long because a byte count can pass the int limit of
     * 2147483647; a 3 GiB file is 3221225472 bytes, which fits here but would overflow an int.
     */
    public long soFarBytes;
    public long totalBytes;
    public String downloadFilePath;
    public String downloadId;
    public long mStartDownloadTime;
    public boolean isAllowVideoAutoPlay;
    public boolean ksUaPattern;
    public boolean unionMark;
    public String serverExt;
    public int ocpcActionType;
    public String trace;
    /**
     * Each AdTrackInfo pairs an int type with a list of strings named urls; both this outer list
     * and each inner urls list are null on a new instance.
     */
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo> adTrackInfoList;

    /**
     * videoSoundType also appears in AdFeedInfo and AdDrawInfo, and videoAutoPlayType in
     * AdFeedInfo; these are independent fields, so the banner value must be read through
     * adBannerInfo, not through the feed or draw objects.
     */
    public static class AdBannerInfo extends BaseModel {
        public int videoSoundType;
        public int videoAutoPlayType;
        public boolean isSupportCarousel;
    }

    /**
     * Besides strings and numbers, it holds one list and three nested models: appImageSize,
     * mABParams and apiExpParam.
     */
    public static class AdBaseInfo extends BaseModel {
        public long creativeId;
        public int adSourceType;
        public String liveStreamId;
        public int roiType;
        public long liveDisplayWatchingCount;
        public int universeLiveType;
        public long viewCount;
        public String sdkExtraData;
        public String adDescription;
        public String installAppLabel;
        public String openAppLabel;
        public String adMarkIcon;
        public String adGrayMarkIcon;
        public String adSourceDescription;
        public int adOperationType;
        public String adActionDescription;
        public String adActionBarColor;
        public int adShowDuration;
        public String appName;
        public String realAppName;
        public String appIconUrl;
        public String appPackageName;
        public int appScore;
        public String appDownloadCountDesc;
        public String appCategory;
        public String appVersion;
        public String corporationName;
        /**
         * packageSize, appName, appVersion and corporationName are also declared on
         * DownloadSafeInfo; the two copies are separate fields, so an update to one is not
         * reflected in the other.
         */
        public long packageSize;
        public String appDescription;
        public int enableSkipAd;
        public int adCacheSwitch;
        public long adCacheSecond;
        public int adCacheStrategy;
        public int adCacheSize;
        public int adRolloutSize;
        public int skipSecond;
        public int ecpm;
        public String videoPlayedNS;
        public String videoPlayedNSConfig;
        public String productName;
        public String showUrl;
        public String clickUrl;
        public String convUrl;
        public int adAttributeType;
        public int taskType;
        public int campaignType;
        public int itemType;
        public int industryFirstLevelId;
        public boolean extraClickReward;
        public boolean enableClientProofreadTime;
        /**
         * appImageUrl is a list while appImageSize is a single MaterialSize, so one width and
         * height pair sits beside any number of image entries.
         */
        public java.util.List<String> appImageUrl;
        public com.kwad.sdk.core.response.model.AdInfo.MaterialSize appImageSize;
        /**
         * This is the only field in these models with an initializer: a new AdBaseInfo already
         * holds an ABParams with zero and null fields, so mABParams is non-null before parsing;
         * whether a parse keeps this instance or replaces it is up to the registered parser.
         */
        public com.kwad.sdk.core.response.model.ABParams mABParams = new com.kwad.sdk.core.response.model.ABParams();
        /**
         * The field is named apiExpParam but typed H5Config, so search by the type when tracing
         * where H5Config values come from.
         */
        public com.kwad.sdk.core.response.model.AdInfo.H5Config apiExpParam;
    }

    /**
     * Nests a DeeplinkItemInfo list plus PlayableStyleInfo and SmallAppJumpInfo; DeeplinkItemInfo
     * is declared inside this class, the other two as siblings inside AdInfo.
     */
    public static class AdConversionInfo extends BaseModel {
        public String h5Url;
        public int h5Type;
        public String deeplinkUrl;
        public String deeplinkExtra;
        public String adExt;
        public boolean appSecondConfirmationSwitch;
        public boolean h5SecondConfirmationSwitch;
        public String appDownloadUrl;
        public String marketUrl;
        public int supportThirdDownload;
        public int retryH5TimeStep;
        public String playableUrl;
        public String liveServiceToken;
        public long liveVisitorId;
        public int webUriSourceType;
        public String callbackUrl;
        public String callbackUrlInfo;
        public boolean blockCallbackIfSpam;
        public boolean needDeeplinkReplaceAdapta;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public int h5DeeplinkLimitedTimeMs;
        public int playableDeeplinkLimitedTimeMs;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo playableStyleInfo;
        public com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo smallAppJumpInfo;

        public static class DeeplinkItemInfo extends BaseModel {
            public String url;
            /**
             * sceneConf and areaConf hold boxed Integer values; unboxing a null element into an
             * int throws NullPointerException, so compare with equals or check for null first.
             */
            public java.util.List<Integer> sceneConf;
            public java.util.List<Integer> areaConf;
        }
    }

    public static class AdDrawInfo extends BaseModel {
        public int videoSoundType;
        public com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo liveTypeInfo;
    }

    public static class AdFeedInfo extends BaseModel {
        public int videoSoundType;
        public int videoAutoPlayType;
    }

    /**
     * Reached from AdInfo through adStyleConfInfo.adShowVideoH5Info rather than through a field of
     * AdInfo itself.
     */
    public static class AdShowVideoH5Info extends BaseModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoMutedAtH5;
        public boolean videoClickAtH5;
    }

    public static class AdSplashInfo extends BaseModel {
        public int logoPosition;
        public int mute;
        public int skipType;
        public String skipTips;
        public String speakerMuteIconUrl;
        public String speakerIconUrl;
        public int imageDisplaySecond;
        public int videoDisplaySecond;
        public int countdownShow;
        public int fullScreenClickSwitch;
        public int skipButtonPosition;
        public int splashShowClickButtonSwitch;
        /**
         * skipSecond is also declared on AdBaseInfo; the two are independent, so a change to the
         * splash value does not alter adBaseInfo.skipSecond.
         */
        public int skipSecond;
        public boolean impressionStatisticalChangeSwitch;
        public double impressionLimitSize;
        /**
         * CutRuleInfo is held here, under adSplashInfo, not directly by AdInfo.
         */
        public com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo cutRuleInfo;
    }

    /**
     * Holds two nested models, adShowVideoH5Info and nativeAdInfo; its actionBarType is separate
     * from the actionBarType fields of ComplianceInfo and UnDownloadRegionConf.
     */
    public static class AdStyleConfInfo extends BaseModel {
        public int fullScreenSkipShowTime;
        public int rewardSkipConfirmSwitch;
        public long closeDelaySeconds;
        public long playableCloseSeconds;
        public boolean rewardVideoInteractSwitch;
        public boolean adPushSwitch;
        public int adPushShowAfterTime;
        public int adPushIntervalTime;
        public boolean useNativeForOuterLiveAd;
        public int adPushDownloadJumpType;
        public int actionBarType;
        public int endCardType;
        public int confirmCardType;
        public int innerAdType;
        public com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        /**
         * The shake settings sit two levels down, at adStyleConfInfo.nativeAdInfo.shakeInfo, and
         * each level is null until set, so every step of that chain needs a null check.
         */
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo nativeAdInfo;
    }

    public static class AdTrackInfo extends BaseModel {
        public int type;
        public java.util.List<String> urls;
    }

    public static class AdvertiserInfo extends BaseModel {
        public long userId;
        public String userName;
        public String rawUserName;
        public String userGender;
        public String portraitUrl;
        public String adAuthorText;
        public String authorIconGuide;
        public boolean followed;
        public int fansCount;
        public String brief;
    }

    public static class AdAggregateInfo extends BaseModel {
        public int aggregateAdType;
        public String upperTab;
        public String hotTagUrl;
    }

    /**
     * Not referenced by AdInfo directly; it is reached as adRewardInfo.callBackStrategyInfo.
     */
    public static class CallBackStrategyInfo extends BaseModel {
        public int impressionCheckMs;
        public int callBackAdvanceMs;
        public boolean serverCheckSwitch;
        public boolean rewardAdvanceSwitch;
    }

    /**
     * ComplianceInfo and UnDownloadRegionConf declare the same three int fields but are unrelated
     * classes, so one cannot be assigned to the other; ComplianceInfo hangs under
     * downloadSafeInfo, and UnDownloadRegionConf under unDownloadConf.
     */
    public static class ComplianceInfo extends BaseModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
        public int titleBarTextSwitch;
    }

    public static class CutRuleInfo extends BaseModel {
        public int picHeight;
        public int viewTopMargin;
        public int safeAreaHeight;
    }

    public static class DownloadSafeInfo extends BaseModel {
        public String permissionInfo;
        public String appName;
        public String corporationName;
        public long packageSize;
        public String appVersion;
        public String appPrivacyUrl;
        public String appPermissionInfoUrl;
        public String introductionInfo;
        public String introductionInfoUrl;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean downloadPauseEnable;
        public String windowPopUrl;
        public boolean webPageTipbarSwitch;
        public String webPageTipbarText;
        public String autoDownloadUrl;
        public String recordNumber;
        public com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo;
    }

    /**
     * Held by AdBaseInfo.apiExpParam; on a new instance its three int fields are 0, its two
     * booleans false and tagTip null.
     */
    public static class H5Config extends BaseModel {
        public int apiMisTouch;
        public int apiAdTag;
        public int apiBreathLamp;
        public String tagTip;
        public boolean aggregateMiddlePageShowPathSwitch;
        public boolean deeplinkOptimizeSwitch;
    }

    /**
     * cycleAggregateSwitch and cycleAggregateInterval are separate from cycleAggregationSwitch and
     * cycleAggregationInterval in AdGlobalConfigInfo.CycleAggregationInfo; the spellings differ
     * and the values are not linked.
     */
    public static class AdInsertScreenInfo extends BaseModel {
        public boolean cycleAggregateSwitch;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateStyle;
        public int cycleAggregateInterval;
        public int autoCloseTime;
        public int retainWindowStyle;
        public String retainWindowText;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
    }

    public static class AdMaterialInfo extends BaseModel {
        public int materialType;
        public boolean videoVoice;
        public int derivativeMaterialType;
        /**
         * The list is null on a new AdMaterialInfo, so code iterating it must handle null as well
         * as empty.
         */
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;

        public static class MaterialFeature extends BaseModel {
            public int featureType;
            public String materialUrl;
            /**
             * photoId, likeCount and commentCount are long, while videoDuration, videoWidth and
             * videoHeight are int, so counts above 2147483647 fit but the dimensions stay within
             * int range.
             */
            public long photoId;
            public String coverUrl;
            public int videoDuration;
            public String firstFrame;
            public String blurBackgroundUrl;
            public String webpCoverUrl;
            public int videoWidth;
            public int videoHeight;
            public long likeCount;
            public long commentCount;
            public int source;
            public String ruleId;
        }
    }

    /**
     * Reached through AdBaseInfo.appImageSize; both fields are 0 on a new instance, and width /
     * height in int arithmetic throws ArithmeticException while height is still 0.
     */
    public static class MaterialSize extends BaseModel {
        public int width;
        public int height;
    }

    public static class NativeAdInfo extends BaseModel {
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo shakeInfo;
    }

    public static class NativeAdShakeInfo extends BaseModel {
        public int acceleration;
        public boolean enableShake;
    }

    public static class RewardFraudVerifyInfo extends BaseModel {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
    }

    public static class SmallAppJumpInfo extends BaseModel {
        public String smallAppJumpUrl;
        public String originId;
        public String mediaSmallAppId;
    }

    /**
     * Holds only the nested UnDownloadRegionConf, so reading its values means going through
     * adInfo.unDownloadConf.unDownloadRegionConf with a null check at each step.
     */
    public static class UnDownloadConf extends BaseModel {
        public com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf;
    }

    public static class UnDownloadRegionConf extends BaseModel {
        public int materialJumpType;
        public int actionBarType;
        public int describeBarType;
    }

    public static class AdLiveTypeInfo extends BaseModel {
        public int actionbarCardType;
    }

    public static class FullScreenVideoInfo extends BaseModel {
        public boolean fullScreenEndCardSwitch;
    }

    /**
     * Reached through adConversionInfo.playableStyleInfo, not from AdInfo directly.
     */
    public static class PlayableStyleInfo extends BaseModel {
        public int playableOrientation;
    }

    public static class AdPreloadInfo extends BaseModel {
        public String preloadId;
        public int preloadType;
        public String preloadTips;
        public int validityPeriod;
    }

    /**
     * Besides its own settings, it owns callBackStrategyInfo and rewardFraudVerifyInfo, both null
     * until set.
     */
    public static class AdRewardInfo extends BaseModel {
        public int skipShowTime;
        public int rewardTime;
        public int showLandingPage;
        public boolean rewardVideoEndCardSwitch;
        public boolean recommendAggregateSwitch;
        public com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo callBackStrategyInfo;
        public com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo;
    }
}
