/*
 * Reads an ad response (an AdTemplate and its AdInfo tree) and turns raw server fields into the
 * values that display and playback code needs: flags from integer switches, millisecond times from
 * second counts, labels with fixed fallbacks, and the right material feature for a given material
 * type. Every method is static and the class keeps no state. Besides its argument, a method may
 * read the ServiceProvider services, ConfigFileReader's last push time, the screen orientation or
 * the system clock. Most material lookups go through getMaterialType, getVideoMaterialFeature
 * (featureType 1) and getImageMaterialFeature (featureType 2), and most app-versus-other choices
 * go through isAppInteraction. Methods that check for null return 0, false, null or a fixed label;
 * the others expect every nested object they read to be present.
 */
package com.kwad.sdk.core.response.adutil;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdCoverInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.ConfigFileReader;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.u.boh.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdInfoUtils
{

    public static long getPosId(@NonNull AdTemplate adTemplate) {
        return adTemplate.posId;
    }

    public static long getTemplateLlsid(@NonNull AdTemplate adTemplate) {
        return adTemplate.llsid;
    }

    /**
     * The ad id is the creative id of the template's first AdInfo, found through getAdInfo, so an
     * empty template reads from a fresh AdInfo instead of failing on the list.
     */
    public static long getAdId(@NonNull AdTemplate adTemplate) {
        return getCreativeId(getAdInfo(adTemplate));
    }

    public static AdProductInfo getProductInfo(@NonNull AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getPackageName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appPackageName;
    }

    /**
     * An empty string stands in for the name only when the whole advertiser block is missing; a
     * present block can still hand back a null userName.
     */
    public static String getAuthorName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo == null ? "" : adInfo.advertiserInfo.userName;
    }

    public static String getAuthorIconUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo == null ? "" : adInfo.advertiserInfo.portraitUrl;
    }

    /** An app ad shows its app's icon and name; any other ad its advertiser's portrait and name. */
    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        return isAppInteraction(adInfo) ? getAppIconUrl(adInfo) : getAuthorIconUrl(adInfo);
    }

    /**
     * Pairs with getAppIconOrPortraitUrl, so the name and the picture shown together always come
     * from the same source: the app for app ads, the advertiser otherwise.
     */
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        return isAppInteraction(adInfo) ? getAppName(adInfo) : getAuthorName(adInfo);
    }

    /**
     * Same value as getRewardTimeMs: the reward time in seconds multiplied by 1000.
     */
    public static long getRewardDurationMs(@NonNull AdInfo adInfo) {
        return getRewardTimeMs(adInfo);
    }

    /** The template's ad (its first AdInfo), or an empty AdInfo when it has none. */
    @NonNull
    public static AdInfo getAdInfo(@Nullable AdTemplate adTemplate) {
        // All three checks guard the get(0) call, and a null first entry is treated like an empty
        // list.
        if (adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            if (adInfo != null) {
                return adInfo;
            }
        }
        // A new AdInfo is built on every call and is not stored back into the template, so callers
        // never get null, but anything written to this object is lost.
        return new AdInfo();
    }

    /**
     * Parses three per-stage durations from the A/B parameter string, starting from {3, 3, 3}. A
     * missing string, or one with fewer than three parts, keeps all three defaults. A part that
     * fails to parse stops parsing there: earlier stages keep their parsed values and later stages
     * keep 3. A fresh array is built on each call, and the three getDrawActionBar*Time methods
     * each read it.
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo paramAdInfo)
    {
        int[] arrayOfInt = {3, 3, 3};
        String str = paramAdInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(str)) {
            return arrayOfInt;
        }
        try
        {
            // The separator comes from decryptString. When the string has more than three parts,
            // only the first three are read.
            String[] arrayOfString = str.split(StringDecryptKt.decryptString(new byte[]{}, 199));
            if (arrayOfString.length < 3) {
                return arrayOfInt;
            }
            arrayOfInt[0] = Integer.parseInt(arrayOfString[0]);
            arrayOfInt[1] = Integer.parseInt(arrayOfString[1]);
            arrayOfInt[2] = Integer.parseInt(arrayOfString[2]);
        }
        catch (Exception localException)
        {
            Logger2.printStackTrace(localException);
        }
        return arrayOfInt;
    }

    /**
     * Reads only the base info's campaignType and builds no text; a null AdInfo gives 0.
     */
    public static int buildColoredFansTextCampaign(@NonNull AdInfo paramAdInfo) {
        if (paramAdInfo==null){return 0;
        }return paramAdInfo.adBaseInfo.campaignType;
    }

    /**
     * Puts the fan-count text from getFansCountText into a decoded format template and colors only
     * the count inside the result. Returns null when getFansCountText gives null (fewer than 200
     * fans), or when the formatted string does not contain the count text.
     */
    @Nullable
    public static SpannableString buildColoredFansText(AdInfo paramAdInfo, @ColorInt int paramInt)
    {
        String str1 = getFansCountText(paramAdInfo);
        if (str1 != null)
        {
            String str2 = String.format(StringDecryptKt.decryptString(new byte[]{}, 133), str1);
            // indexOf finds the first place the count appears in the formatted string, and the
            // span covers exactly its length from there; for the text "1.5" that is three
            // characters starting at i.
            int i = str2.indexOf(str1);
            if (i >= 0)
            {
                SpannableString localSpannableString = new SpannableString(str2);
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text later inserted at either
                // edge of the count takes the color as well.
                localSpannableString.setSpan(new ForegroundColorSpan(paramInt), i, i + str1.length(), 18);
                return localSpannableString;
            }
        }
        return null;
    }

    /**
     * Prefers the video's first frame together with the video feature's width and height. If the
     * frame is null or an invalid URL, or either dimension is 0, it falls back to getCoverUrl and
     * the first material feature's dimensions. The last constructor argument records whether that
     * fallback was taken, and the chosen URL is logged.
     */
    @NonNull
    public static AdCoverInfo buildCoverInfo(@NonNull AdInfo paramAdInfo)
    {
        String str1 = getVideoFirstFrame(paramAdInfo);
        int i = getVideoWidth(paramAdInfo);
        int j = getVideoHeight(paramAdInfo);
        // Starts as true (fallback used) and is set to false only when the first frame and both
        // video dimensions pass the checks.
        boolean bool = true;
        if ((StringUtils.isNullString(str1)) || (StringUtils.isInvalidUrl(str1)) || (i == 0) || (j == 0))
        {
            str1 = getCoverUrl(paramAdInfo);
            // These dimensions come from whichever feature is first in the list, which is not
            // always the feature whose cover URL getCoverUrl picked.
            i = getMaterialWidth(paramAdInfo);
            j = getMaterialHeight(paramAdInfo);
        }
        else
        {
            bool = false;
        }
        String str2 = StringDecoder.decode(new byte[]{}, 126);
        StringBuilder localStringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 231));
        localStringBuilder.append(str1);
        localStringBuilder.append(StringDecoder.decode(new byte[]{}, 5));
        localStringBuilder.append(bool);
        localStringBuilder.append(StringDecryptKt.decryptString(new byte[]{}, 226));
        Logger2.d(str2, localStringBuilder.toString());
        return new AdCoverInfo(str1, i, j, true, bool);
    }

    /**
     * A null AdInfo gets one fixed label. An empty server text gets a fixed label chosen by
     * isAppInteraction, with separate strings for app ads and other ads. Any non-empty server text
     * is returned unchanged.
     */
    public static String getAdActionDescription(@Nullable AdInfo paramAdInfo)
    {
        if (paramAdInfo == null) {
            return StringDecoder.decode(new byte[]{}, 191);
        }
        String str = paramAdInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(str))
        {
            if (isAppInteraction(paramAdInfo)) {
                return StringDecryptKt.decryptString(new byte[]{}, 170);
            }
            return StringDecryptKt.decryptString(new byte[]{}, 181);
        }
        return str;
    }

    public static String getAdDescription(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adBaseInfo.adDescription;
    }

    @Nullable
    public static String getAdExt(AdInfo paramAdInfo)
    {
        // Both levels are checked, so a null AdInfo and a missing conversion block both give null.
        if (paramAdInfo != null)
        {
            AdInfo.AdConversionInfo localAdConversionInfo = paramAdInfo.adConversionInfo;
            if (localAdConversionInfo != null) {
                return localAdConversionInfo.adExt;
            }
        }
        return null;
    }

    /**
     * A null server description is replaced by a fixed decoded label; adBaseInfo itself must be
     * present.
     */
    public static String getAdSourceDescription(AdInfo paramAdInfo)
    {
        if (StringUtils.isNullString(paramAdInfo.adBaseInfo.adSourceDescription)) {
            return StringDecryptKt.decryptString(new byte[]{}, 209);
        }
        return paramAdInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * advertiserInfo must be present here and in the next two getters; unlike getAuthorName they
     * have no empty-string fallback.
     */
    public static String getAdvertiserBrief(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.advertiserInfo.portraitUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.advertiserInfo.userId;
    }

    /**
     * Sorts the raw appScore, which getAppScoreStars treats as tenths of a star, into half-star
     * steps with a floor of 3.0. For example 37 gives 4.0, 44 gives 4.5, 45 and above give 5.0,
     * and anything below 30, including 0, gives 3.0.
     */
    public static float getAppScoreRating(@NonNull AdInfo paramAdInfo)
    {
        float f = paramAdInfo.adBaseInfo.appScore;
        if (f < 30.0F) {
            return 3.0F;
        }
        if (f < 35.0F) {
            return 3.5F;
        }
        if (f < 40.0F) {
            return 4.0F;
        }
        if (f < 45.0F) {
            return 4.5F;
        }
        return 5.0F;
    }

    /**
     * The same score as a star value with one decimal: 42 becomes 4.2. Dividing by 10.0F keeps the
     * fraction. Zero or a negative score returns 0 rather than a negative value.
     */
    public static float getAppScoreStars(@NonNull AdInfo paramAdInfo)
    {
        int j = paramAdInfo.adBaseInfo.appScore;
        if (j <= 0) {
            return 0.0F;
        }
        return j / 10.0F;
    }

    @Nullable
    public static String getAppVersion(AdInfo paramAdInfo)
    {
        // Only a null AdInfo is handled; a present AdInfo must carry adBaseInfo.
        if (paramAdInfo != null) {
            return paramAdInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    /**
     * Null-safe at both levels, unlike getPackageName above, which reads adBaseInfo directly.
     */
    public static String getAppPackageName(AdInfo paramAdInfo) {
        if (paramAdInfo != null && paramAdInfo.adBaseInfo != null) {
            return paramAdInfo.adBaseInfo.appPackageName;
        }
        return null;
    }

    public static String getAppDownloadUrl(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adConversionInfo.appDownloadUrl;
    }

    public static String getAppName(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adBaseInfo.appName;
    }

    /** A mini-program jump needs the mini-program's id, its origin id and the page to open. */
    public static boolean isSmallAppJumpValid(@Nullable AdInfo.SmallAppJumpInfo jumpInfo) {
        return jumpInfo != null && !TextUtils.isEmpty(jumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(jumpInfo.originId)
                && !TextUtils.isEmpty(jumpInfo.smallAppJumpUrl);
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    /**
     * Only a null AdInfo is handled; downloadSafeInfo must be present, and the same holds for the
     * introduction and permission getters further down.
     */
    @Nullable
    public static String getAppPrivacyUrl(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * Checks the global switch first: if an AdBrowseService is registered and reports browsing
     * disabled, every ad gives false. If no service is registered, nothing is blocked. Otherwise
     * the ad needs a non-empty URL from getH5Url and enableAdBrowse equal to exactly 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo paramAdInfo)
    {
        AdBrowseService localAdBrowseService = ServiceProvider.get(AdBrowseService.class);
        if ((localAdBrowseService != null) && (localAdBrowseService.isBrowseDisabled())) {
            return false;
        }
        return (!TextUtils.isEmpty(getH5Url(paramAdInfo))) && (paramAdInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1);
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    /**
     * The reward-video interact and task getters below read the adMatrixInfo.adDataV2 path with no
     * null checks, so every object on that path must be present.
     */
    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRetainWindowBasedShowCount(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adInsertScreenInfo.retainWindowText;
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;


    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;


    }

    public static int getRewardInteractShowTime(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;


    }

    public static int getRewardTaskShowTime(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;


    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;


    }

    public static int getRewardTaskType(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;


    }

    /**
     * A task template counts as present when its templateId is non-empty; isRewardLandingPageShown
     * combines this with getRewardTaskType.
     */
    public static boolean hasRewardTaskTemplate(@NonNull AdInfo paramAdInfo){
        boolean bool;
        if (!TextUtils.isEmpty(paramAdInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId)){
            bool = true;

        }else {
            bool = false;
        }

        return bool;
    }

    /**
     * True only when compliance info exists, the ad is an app ad (isAppInteraction) and
     * titleBarTextSwitch is exactly 1. Any other switch value, a non-app ad or missing compliance
     * info gives false.
     */
    public static boolean isComplianceTitleBarEnabled(@NonNull AdInfo paramAdInfo){
        boolean bool = true;
        if (paramAdInfo.downloadSafeInfo.complianceInfo != null){
            if (isAppInteraction(paramAdInfo)) {
                if (paramAdInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch != 1) {
                    bool = false;
                }
                return bool;
            }
            return false;
        }
        return false;
    }

    /**
     * Collects the materialUrl of every image feature (featureType 2) that has a non-empty URL, in
     * list order, but only for material types 2 and 3 (raw types 2 and 5, see getMaterialType).
     * Every other type, video included, gets an empty list. Repeated URLs are kept.
     */
    @NonNull
    public static List<String> getImageList(@NonNull AdInfo paramAdInfo)
    {
        List<String> localArrayList = new ArrayList<>();
        int j = getMaterialType(paramAdInfo);
        if (j != 2) {
            if (j == 3){
                for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature : paramAdInfo.adMaterialInfo.materialFeatureList) {
                    if ((localMaterialFeature.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature.materialUrl))){

                    localArrayList.add(localMaterialFeature.materialUrl);


                }}



            }else {
                return localArrayList;

            }



        }else {
            for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature : paramAdInfo.adMaterialInfo.materialFeatureList) {
                if ((localMaterialFeature.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature.materialUrl))){

                localArrayList.add(localMaterialFeature.materialUrl);


                }

            }



        }

        return localArrayList;
    }

    /**
     * Falls back in three steps: the app name for app ads or the product name for other ads, then
     * the advertiser's raw user name, then a fixed decoded label. Only the last step uses a fixed
     * string.
     */
    @NonNull
    public static String getInstallAppLabel(@NonNull AdInfo paramAdInfo)
    {
        String str;
        if (isAppInteraction(paramAdInfo)) {
            str = getAppName(paramAdInfo);
        } else {
            str = getProductName(paramAdInfo);
        }
        if (TextUtils.isEmpty(str)) {
            // advertiserInfo is read only when the first choice is empty, so an ad with a name
            // does not need an advertiser block here.
            str = paramAdInfo.advertiserInfo.rawUserName;
        }
        if (TextUtils.isEmpty(str)) {
            str = StringDecryptKt.decryptString(new byte[]{}, 189);
        }
        return str;
    }

    public static int getShowPageType(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    /**
     * Returns the first non-null feature with featureType 2 and a non-empty materialUrl. When none
     * qualifies, it logs a warning and returns a new default feature, so callers that read fields
     * such as videoDuration or videoHeight get that object instead of null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo paramAdInfo)
    {
        for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature : paramAdInfo.adMaterialInfo.materialFeatureList) {
            if ((localMaterialFeature != null) && (localMaterialFeature.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature.materialUrl))){

            return localMaterialFeature;
            }


        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 80), StringDecryptKt.decryptString(new byte[]{}, 142));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Searches groups of features in an order chosen by getMaterialType, relying on case
     * fall-through. Types 2 and 3 try image features (materialUrl, then coverUrl), then the
     * coverUrl of video features, then the coverUrl of featureType 3. Type 1 starts at the video
     * features, and type 8 checks only featureType 3. Any other type, or no match, gives an empty
     * string. For example, an image ad whose image feature has no URLs but whose video feature has
     * a cover returns that video cover.
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        int type = getMaterialType(adInfo);
        switch (type) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    // An image feature with both URLs empty is skipped, and the search moves on to
                    // the next feature in the same loop before falling through.
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        }
                        else if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // fall through
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if ((materialFeature.featureType == 1) && (!TextUtils.isEmpty(materialFeature.coverUrl))) {
                        return materialFeature.coverUrl;
                    }
                }
                // fall through
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if ((materialFeature.featureType == 3) && (!TextUtils.isEmpty(materialFeature.coverUrl))) {
                        return materialFeature.coverUrl;
                    }
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Formats the number through formatOrDefault with a fixed decoded pattern.
     */
    @Deprecated
    public static String getFormattedText(int paramInt)
    {
        return formatOrDefault(paramInt, StringDecryptKt.decryptString(new byte[]{}, 1));
    }

    /**
     * Places the number between a fixed decoded prefix and suffix.
     */
    public static String buildIndexedLabel(int paramInt)
    {


        String tf = new StringBuilder(StringDecoder.decode(new byte[]{}, 206)).append(paramInt).append(StringDecoder.decode(new byte[]{}, 164)).toString();
        return tf;
    }

    /**
     * Video ads (type 1) use the first feature's blurBackgroundUrl directly. Image types 2 and 3
     * prefer the first image feature that has a blur URL and otherwise also fall back to the first
     * feature. All other types return an empty string. The fallback value can itself be null or
     * empty.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo paramAdInfo){
        int i = getMaterialType(paramAdInfo);
        if (i != 1) {
            if ((i != 2) && (i != 3)) {
                return "";
            }
            for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature2 : paramAdInfo.adMaterialInfo.materialFeatureList) {
                if ((localMaterialFeature2.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature2.blurBackgroundUrl))) {
                    return localMaterialFeature2.blurBackgroundUrl;
                }
            }
        }
        return getFirstMaterialFeature(paramAdInfo).blurBackgroundUrl;
    }

    /**
     * Read by buildCoverInfo's fallback together with getMaterialWidth; both take the first
     * feature in the list, of any featureType.
     */
    private static int getMaterialHeight(@NonNull AdInfo paramAdInfo)
    {
        return getFirstMaterialFeature(paramAdInfo).videoHeight;
    }

    private static int getMaterialWidth(@NonNull AdInfo paramAdInfo)
    {
        return getFirstMaterialFeature(paramAdInfo).videoWidth;
    }

    public static long getCreativeId(@NonNull AdInfo paramAdInfo){

        return paramAdInfo.adBaseInfo.creativeId;

    }

    /**
     * Needs both universeLiveType equal to 1 and a non-zero advertiser user id, so advertiserInfo
     * must be present even when the live type does not match.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo paramAdInfo)
    {
        return (paramAdInfo.adBaseInfo.universeLiveType == 1) && (getAdvertiserUserId(paramAdInfo) != 0L);
    }

    public static int getInterceptH5JumpTimeout(AdInfo paramAdInfo) {
        return paramAdInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo paramAdInfo) {
        return paramAdInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static boolean isLiveOrInnerAdType7(@NonNull AdInfo paramAdInfo)
    {
        return (isUniverseLiveAd(paramAdInfo)) || (isInnerAdType7(paramAdInfo));
    }

    public static String getLiveStreamId(AdInfo paramAdInfo){
        return paramAdInfo.adBaseInfo.liveStreamId;


    }

    /**
     * Returns the first entry, or a new default feature when the list is null or empty according
     * to ListUtils.isNotEmpty. A null element stored at index 0 is returned as it is;
     * getFirstMaterialFeature replaces it.
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getMaterialFeature(@NonNull AdInfo paramAdInfo){
        List<AdInfo.AdMaterialInfo.MaterialFeature> localList = paramAdInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(localList)){
            return localList.get(0);

        }

        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo paramAdInfo){
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = null;
        List<AdInfo.AdMaterialInfo.MaterialFeature> localList = paramAdInfo.adMaterialInfo.materialFeatureList;
        if (localList.size() > 0){
            materialFeature = localList.get(0);

        }

        if (materialFeature == null)
            materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();

        return materialFeature;
    }

    /**
     * Video ads (material type 1) use the video feature's URL. Every other type uses the first URL
     * from getImageList, which is filled only for types 2 and 3, so other types give an empty
     * string.
     */
    @NonNull
    public static String getMainMaterialUrl(@NonNull AdInfo paramAdInfo){
        if (isVideoMaterial(paramAdInfo)){
            return getMaterialUrl(paramAdInfo);

        }
        List<String> images = getImageList(paramAdInfo);

        if (images.size() > 0){
            return images.get(0);

        }


        return "";
    }

    public static int getWebUriSourceType(@NonNull AdInfo paramAdInfo){

        // A null argument gives 0 despite the @NonNull annotation.
        if (paramAdInfo == null ){
            return 0;
        }

        return paramAdInfo.adConversionInfo.webUriSourceType;


    }

    /**
     * True only for webUriSourceType 2; getWebUriSourceType returns the raw value.
     */
    public static boolean isWebUriSourceDirect(@NonNull AdInfo paramAdInfo){
        boolean bool;
        if (paramAdInfo.adConversionInfo.webUriSourceType == 2){
            bool = true;

        }else {
            bool = false;
        }

        return bool;
    }

    /**
     * Returns the raw value in seconds; getRewardTimeMs converts it to milliseconds.
     */
    public static long getRewardTime(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.rewardTime;
    }

    public static int getEcpm(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adBaseInfo.ecpm;
    }

    /**
     * A null AdInfo gives 0; a present one must carry adStyleConfInfo. getEndCardType and
     * getActionBarType below follow the same rule.
     */
    public static int getConfirmCardType(AdInfo paramAdInfo)
    {
        if (paramAdInfo == null) {
            return 0;
        }
        return paramAdInfo.adStyleConfInfo.confirmCardType;
    }

    @Nullable
    public static String getCorporationName(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.adBaseInfo.corporationName;
        }
        return null;
    }

    /**
     * Fewer than 200 fans gives null, so no count is shown. From 200 to 9999 the plain number is
     * returned, for example "5000". At 10000 and above the count is divided by 10000 and formatted
     * with a decoded pattern followed by a decoded unit suffix, so 25000 formats the value 2.5.
     * buildColoredFansText relies on the null for small counts.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo paramAdInfo)
    {
        int fansCount = paramAdInfo.advertiserInfo.fansCount;
        if ((fansCount >= 200) && (fansCount < 10000)) {
            return String.valueOf(fansCount);
        }
        if (fansCount >= 10000) {
            // Dividing by 10000.0D keeps the fraction, so 15000 becomes 1.5 rather than the
            // integer 1.
            return new DecimalFormat(StringDecryptKt.decryptString(new byte[]{}, 82)).format(fansCount / 10000.0D) + StringDecryptKt.decryptString(new byte[]{}, 127);
        }
        return null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null)
        {
            AdInfo.AdConversionInfo localAdConversionInfo = paramAdInfo.adConversionInfo;
            if (localAdConversionInfo != null) {
                return localAdConversionInfo.callbackUrl;
            }
        }
        return null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null)
        {
            AdInfo.AdConversionInfo localAdConversionInfo = paramAdInfo.adConversionInfo;
            if (localAdConversionInfo != null) {
                return localAdConversionInfo.callbackUrlInfo;
            }
        }
        return null;
    }

    @Nullable
    public static String getServerExt(AdInfo paramAdInfo)
    {
        // Gives the same result as returning the field directly: either the stored string or null.
        if ((paramAdInfo != null) && (paramAdInfo.serverExt != null)) {
            return paramAdInfo.serverExt;
        }
        return null;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    /**
     * Passes the deeplink URL, the app Context and the client-proofread-time flag to
     * UrlUtils.resolveUrl. The Context is null when no AppContextService is registered. getH5Url
     * follows the same pattern but returns early on empty input.
     */
    public static String getDeeplinkUrlWithContext(@NonNull AdInfo paramAdInfo)
    {
        Context localContext = null;
        AppContextService localAppContextService = ServiceProvider.get(AppContextService.class);
        if (localAppContextService != null) {
            localContext = localAppContextService.getContext();
        }
        return UrlUtils.resolveUrl(localContext, paramAdInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(paramAdInfo));
    }

    /**
     * A missing style config logs a warning and returns 1, which isRewardSkipConfirmEnabled reads
     * as enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.AdStyleConfInfo localAdStyleConfInfo = paramAdInfo.adStyleConfInfo;
        if (localAdStyleConfInfo != null) {
            return localAdStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(StringDecryptKt.decryptString(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 62));
        return 1;
    }

    /**
     * Returns false, with a warning, when either the native ad info or its shake info is missing.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.NativeAdInfo localNativeAdInfo = paramAdInfo.adStyleConfInfo.nativeAdInfo;
        if ((localNativeAdInfo != null) && (localNativeAdInfo.shakeInfo != null)) {
            return localNativeAdInfo.shakeInfo.enableShake;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 49));
        return false;
    }

    /**
     * Falls back to 2, with a warning, only when nativeAdInfo is missing; when nativeAdInfo
     * exists, its shakeInfo must be present.
     */
    public static int getShakeAcceleration(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.NativeAdInfo localNativeAdInfo = paramAdInfo.adStyleConfInfo.nativeAdInfo;
        if (localNativeAdInfo != null) {
            return localNativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(StringDecryptKt.decryptString(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 242));
        return 2;
    }

    /** A skip ends the page when the ad has no end card to show after it. */
    public static boolean shouldFinishOnSkip(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adStyleConfInfo == null || paramAdInfo.adStyleConfInfo.endCardType == 0;
    }

    /**
     * Any non-zero switch value turns confirmation on, including the default 1 used when the style
     * config is missing.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo paramAdInfo)
    {
        return getRewardSkipConfirmSwitch(paramAdInfo) != 0;
    }

    /**
     * Converts seconds to milliseconds. The 1000L makes the multiplication use long, so 30 becomes
     * 30000.
     */
    public static long getRewardTimeMs(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.rewardTime * 1000L;
    }

    public static int getSkipShowTime(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.skipShowTime;
    }

    public static long getSkipShowTimeMs(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.skipShowTime * 1000L;
    }

    /**
     * Image material (type 2) reads the duration from the image feature and every other type from
     * the video feature. Either way the value in seconds becomes milliseconds, so 15 gives 15000.
     * When the feature is missing, the default feature's duration is used.
     */
    public static long getVideoDurationMs(@NonNull AdInfo paramAdInfo) {
        long l;
        if (getMaterialType(paramAdInfo) == 2) {
            l = getImageMaterialFeature(paramAdInfo).videoDuration;
        } else {
            l = getVideoMaterialFeature(paramAdInfo).videoDuration;
        }
        return l * 1000L;
    }

    public static String getProductName(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adBaseInfo.productName;
    }

    /**
     * Converts seconds from the style config to milliseconds (4 gives 4000). A missing config logs
     * a warning and gives 5000.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.AdStyleConfInfo localAdStyleConfInfo = paramAdInfo.adStyleConfInfo;
        if (localAdStyleConfInfo != null) {
            return 1000L * localAdStyleConfInfo.fullScreenSkipShowTime;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 223), StringDecryptKt.decryptString(new byte[]{}, 42));
        return 5000L;
    }

    /**
     * Converts seconds to milliseconds. A missing style config logs a warning and gives 0, meaning
     * no delay.
     */
    public static long getCloseDelayMs(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.AdStyleConfInfo localAdStyleConfInfo = paramAdInfo.adStyleConfInfo;
        if (localAdStyleConfInfo != null) {
            return 1000L * localAdStyleConfInfo.closeDelaySeconds;
        }
        Logger2.w(StringDecryptKt.decryptString(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 39));
        return 0L;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Same conversion as getCloseDelayMs, with the same default of 0 and a warning when the style
     * config is missing.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo paramAdInfo)
    {
        AdInfo.AdStyleConfInfo localAdStyleConfInfo = paramAdInfo.adStyleConfInfo;
        if (localAdStyleConfInfo != null) {
            return 1000L * localAdStyleConfInfo.playableCloseSeconds;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 11));
        return 0L;
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        // A null argument gives 0 despite the @NonNull annotation; getIndustryFirstLevelId does
        // the same.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {

        if (adInfo == null ) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;

    }

    /**
     * Applies only to non-app ads, and then only when isRewardLandingPageShown holds.
     */
    public static boolean isLandingPageAvailable(@NonNull AdInfo paramAdInfo)
    {
        return (!isAppInteraction(paramAdInfo)) && (isRewardLandingPageShown(paramAdInfo));
    }

    /**
     * A square video counts as portrait here (videoWidth <= videoHeight). isVerticalVideo and
     * isVerticalMaterial instead need a strictly greater height. A missing video feature compares
     * the default feature's dimensions.
     */
    public static boolean isPortraitVideo(@NonNull AdInfo paramAdInfo){
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(paramAdInfo);
        boolean bool;
        if (materialFeature.videoWidth <= materialFeature.videoHeight){

            bool = true;


        }else {
            bool = false;
        }

        return bool;
    }



    /**
     * The video counterpart of getImageMaterialFeature: the first non-null feature with
     * featureType 1 and a non-empty materialUrl, or a new default feature with a warning.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo paramAdInfo)
    {
        for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature : paramAdInfo.adMaterialInfo.materialFeatureList)
        {
            if ((localMaterialFeature != null) && (localMaterialFeature.featureType == 1) && (!TextUtils.isEmpty(localMaterialFeature.materialUrl)))
                return localMaterialFeature;
        }
        Logger2.w(StringDecryptKt.decryptString(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 145));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * All three conditions must hold: showLandingPage is 1; the ad does not have a task template
     * whose task type is 1 (no template, or a template of another type, passes); and
     * isExtraClickReward is false. App ads always pass the last check because isExtraClickReward
     * returns false for them.
     */
    public static boolean isRewardLandingPageShown(@NonNull AdInfo paramAdInfo)
    {
        return (paramAdInfo.adRewardInfo.showLandingPage == 1) && (!hasRewardTaskTemplate(paramAdInfo) || getRewardTaskType(paramAdInfo) != 1) && (!isExtraClickReward(paramAdInfo));

    }

    /**
     * App ads never count as extra-click rewards, whatever the flag says; other ads take the flag
     * from the base info.
     */
    public static boolean isExtraClickReward(@NonNull AdInfo paramAdInfo) {
        if (isAppInteraction(paramAdInfo))
        {
            return false;
        }else {
            return paramAdInfo.adBaseInfo.extraClickReward;
        }
    }

    public static String getSdkExtraData(@NonNull AdInfo paramAdInfo) {
        return paramAdInfo.adBaseInfo.sdkExtraData;
    }
    @Nullable
    public static List<Integer> getDynamicSlideAngles(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static int getEndCardType(AdInfo paramAdInfo){
        if (paramAdInfo == null) {
            return 0;
        }
        return paramAdInfo.adStyleConfInfo.endCardType;

    }

    public static int getActionBarType(AdInfo paramAdInfo)

    {
        if (paramAdInfo == null) {
            return 0;
        }
        return paramAdInfo.adStyleConfInfo.actionBarType;

    }

    public static boolean isFullScreenEndCardEnabled(AdInfo paramAdInfo){
        return  paramAdInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;


    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo paramAdInfo) {
        return paramAdInfo.adRewardInfo.rewardVideoEndCardSwitch;

    }

    /**
     * Sound is on only for videoSoundType 2; isDrawVideoSoundOn tests for 1 instead. A null AdInfo
     * or missing banner info gives false.
     */
    public static boolean isBannerVideoSoundEnabled(AdInfo paramAdInfo) {
        if (paramAdInfo != null && paramAdInfo.adBannerInfo != null && paramAdInfo.adBannerInfo.videoSoundType == 2) {
            return true;
        }
        return false;
    }

    public static int getBannerAutoPlayType(AdInfo paramAdInfo) {
        return paramAdInfo.adBannerInfo.videoAutoPlayType;


    }

    public static boolean isBannerCarouselSupported(AdInfo paramAdInfo) {
        return paramAdInfo.adBannerInfo.isSupportCarousel;

    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    /**
     * An empty server text is replaced by a fixed decoded description.
     */
    @NonNull
    public static String getRewardDescription(@NonNull AdInfo paramAdInfo)
    {
        String str = paramAdInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        if (TextUtils.isEmpty(str)) {
            return StringDecoder.decode(new byte[]{}, 43);
        }
        return str;
    }

    /**
     * Resolves the template's AdInfo through AdInfoHelper and reads the close template id; the
     * whole adMatrixInfo path must be present.
     */
    public static String getRewardWebTaskCloseTemplateId(AdTemplate paramAdTemplate)
    {
        return AdInfoHelper.getAdInfo(paramAdTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.innerAdType == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.innerAdType == 3;
    }

    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo paramAdInfo)
    {
        int i = paramAdInfo.adStyleConfInfo.innerAdType;
        return (i == 4) || (i == 5);
    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.innerAdType == 7;
    }

    /**
     * Uses impressionLimitSize only when it lies in (0, 1] and otherwise falls back to 0.7. The
     * fraction is scaled to a whole percent by truncating, so 0.5 gives 50, while 0 or 1.5 fall
     * back to the 0.7 default.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo paramAdInfo)
    {
        double d = paramAdInfo.adSplashInfo.impressionLimitSize;
        float f = 0.7F;
        if ((d > 0.0D) && (d <= 1.0D)) {
            f = (float)d;
        }
        return (int)(f * 100.0F);
    }

    public static boolean shouldShowVideoAtH5(@NonNull AdInfo paramAdInfo, boolean isPlayableSwitch)
    {
        // With isPlayableSwitch set, app ads are excluded; otherwise any interaction type
        // qualifies. The ad also needs a non-zero showVideoAtH5 in the A/B params and an h5 URL
        // that passes StringUtils.isNullString.
        return ((!isPlayableSwitch) || (!isAppInteraction(paramAdInfo))) && (paramAdInfo.adBaseInfo.mABParams.showVideoAtH5 != 0) && (!StringUtils.isNullString(getH5Url(paramAdInfo)));
    }

    public static int getActionBarCardType(AdInfo paramAdInfo){
        return paramAdInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;


    }
    /**
     * Falls back to card type 7 when either the draw info or its live type info is missing.
     */
    public static int getLiveActionBarCardType(AdInfo paramAdInfo){
        AdInfo.AdDrawInfo adDrawInfo = paramAdInfo.adDrawInfo;
        if (adDrawInfo != null){
            if (adDrawInfo.liveTypeInfo != null)

                return adDrawInfo.liveTypeInfo.actionbarCardType;
        }


        return 7;
    }

    /**
     * Returns an empty string as soon as h5Url is empty, before resolveUrl is called. Otherwise
     * resolution gets the app Context, which is null when no AppContextService is registered, and
     * the client-proofread-time flag. isAdBrowseEnabled, shouldShowVideoAtH5 and
     * hasDownloadLandPage all go through this method, so each of them repeats the service lookup.
     */
    public static String getH5Url(@NonNull AdInfo paramAdInfo)
    {
        AppContextService localAppContextService = ServiceProvider.get(AppContextService.class);
        Context localContext1 = null;
        if (localAppContextService != null) {
            localContext1 = localAppContextService.getContext();
        }
        if (TextUtils.isEmpty(paramAdInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlUtils.resolveUrl(localContext1, paramAdInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(paramAdInfo));
    }

    public static int getH5Type(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adConversionInfo.h5Type;
    }

    public static int getSplashEndCardShowSecond(AdInfo paramAdInfo) {
        return paramAdInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDown(AdInfo paramAdInfo) {
        return paramAdInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo paramAdInfo) {
        return paramAdInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * Read from the video feature, so an ad without one gets the default feature's photoId.
     */
    public static long getPhotoId(@NonNull AdInfo paramAdInfo)
    {
        return getVideoMaterialFeature(paramAdInfo).photoId;
    }

    /**
     * A feature that getImageMaterialFeature finds always has type 2, so the result depends on the
     * fallback feature's featureType only when no image feature exists.
     */
    public static boolean isImageMaterialFeature(@NonNull AdInfo paramAdInfo)
    {
        return getImageMaterialFeature(paramAdInfo).featureType == 2;
    }

    /**
     * Maps the raw materialType to the codes the other helpers branch on: 1 stays 1, 2 stays 2, 5
     * becomes 3, 8 stays 8, and anything else (raw 3 included) becomes 0. A check for type 3
     * elsewhere therefore matches raw 5.
     */
    public static int getMaterialType(AdInfo paramAdInfo) {
        int i = paramAdInfo.adMaterialInfo.materialType;
        if (i != 1) {
            if (i != 2) {
                if (i == 5) {
                    return 3;
                } else if (i != 8) return 0;
                return 8;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Groups the status into four results: 0 gives 1, 1 through 4 give 2, 8 gives 3, and every
     * other status or a null AdInfo gives 0. For example, status 3 gives 2.
     */
    public static int getDownloadStatusType(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null){
            int i = paramAdInfo.status;
            if (i == 0) {
                return 1;
            }else if ((1 == i) || (2 == i) || (3 == i) || (4 == i)) {
                return 2;
            }else if (8 == i) {
                return 3;
            }else {
                return 0;


            }



        }

        return 0;
    }

    public static int getStatus(AdInfo paramAdInfo)
    {
        return paramAdInfo.status;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.advertiserInfo.rawUserName;
    }

    /**
     * An empty real app name is replaced by a fixed decoded label.
     */
    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo paramAdInfo)
    {
        String str = getRealAppName(paramAdInfo);
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, 81);
        }
        return str;
    }

    private static String getRealAppName(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adBaseInfo.realAppName;
    }

    public static boolean isDeeplinkReplaceAdaptaNeeded(AdInfo paramAdInfo)
    {
        return paramAdInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static String getDefaultLabel() {
        return StringDecoder.decode(new byte[]{}, 205);
    }

    /**
     * An empty tip bar text is replaced by a fixed decoded string; downloadSafeInfo must be
     * present.
     */
    public static String getWebPageTipbarText(AdInfo paramAdInfo)
    {
        String str = paramAdInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return StringDecoder.decode(new byte[]{}, 163);
    }

    /**
     * Starts from a decoded default and replaces it only when the splash info holds a non-empty
     * skipTips. A null AdInfo or missing splash info keeps the default.
     */
    @NonNull
    public static String getSkipTips(AdInfo paramAdInfo)
    {
        String tips = StringDecoder.decode(new byte[]{}, 239);
        if (paramAdInfo != null)
        {
            AdInfo.AdSplashInfo localAdSplashInfo = paramAdInfo.adSplashInfo;
            if (localAdSplashInfo != null)
            {
                String str = localAdSplashInfo.skipTips;
                if ((str != null) && (!TextUtils.isEmpty(str))) {
                    tips = paramAdInfo.adSplashInfo.skipTips;
                }
            }
        }
        return tips;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo paramAdInfo){
        return paramAdInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;

    }

    public static boolean isSplashCountdownShown(AdInfo paramAdInfo)
    {
        // True only for countdownShow equal to 1, and false when either object is null.
        return (paramAdInfo != null) && (paramAdInfo.adSplashInfo != null) && (paramAdInfo.adSplashInfo.countdownShow == 1);
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.advertiserInfo.followed;


    }

    /**
     * Video auto-play types 0 and 1 auto-play. Type 2 is covered by isBannerAutoPlayWifiOnly. Any
     * other type, a null AdInfo or missing banner info gives false.
     */
    public static boolean isBannerAutoPlayEnabled(AdInfo paramAdInfo) {
        if (paramAdInfo != null && paramAdInfo.adBannerInfo !=null) {
            if (paramAdInfo.adBannerInfo.videoAutoPlayType != 1) {
                return paramAdInfo.adBannerInfo.videoAutoPlayType == 0;
            }
            return true;
        }
        return false;
    }

    public static boolean isBannerAutoPlayWifiOnly(AdInfo paramAdInfo) {
        if (paramAdInfo != null && paramAdInfo.adBannerInfo !=null && paramAdInfo.adBannerInfo.videoAutoPlayType == 2 ) {
            return true;
        }
        return false;
    }

    /**
     * App ads read the jump type from the compliance info and all other ads from the un-download
     * region config. A missing config gives -1. downloadSafeInfo or unDownloadConf, whichever
     * applies, must be present.
     */
    public static int getMaterialJumpType(AdInfo paramAdInfo)
    {
        if (isAppInteraction(paramAdInfo))
        {
            AdInfo.ComplianceInfo complianceInfo = paramAdInfo.downloadSafeInfo.complianceInfo;
            if (complianceInfo == null) {
                return -1;
            }
            return complianceInfo.materialJumpType;
        }

        AdInfo.UnDownloadRegionConf unDownloadRegionConf = paramAdInfo.unDownloadConf.unDownloadRegionConf;
        if (unDownloadRegionConf == null) {
            return -1;
        }
        return unDownloadRegionConf.materialJumpType;

    }

    public static boolean isDeeplinkOptimizeEnabled(AdInfo paramAdInfo)
    {
        // Each link in the chain is checked, so any missing part gives false rather than an
        // exception.
        return (paramAdInfo != null) && (paramAdInfo.adBaseInfo != null) && (paramAdInfo.adBaseInfo.apiExpParam != null) && (paramAdInfo.adBaseInfo.apiExpParam.deeplinkOptimizeSwitch);
    }

    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo paramAdInfo)
    {
        String str = paramAdInfo.adBaseInfo.videoPlayedNS;
        List<Integer> localArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try
            {
                String[] arrayOfString = str.split(StringDecryptKt.decryptString(new byte[]{76, 65, 61, 61, 10}, 32));
                int j = arrayOfString.length;
                for (int i = 0; i < j; i++)
                {
                    int k = Integer.parseInt(arrayOfString[i]);
                    if (k > 0) {
                        localArrayList.add(Integer.valueOf(k));
                    }
                }
            } catch (Exception localException) {
                Logger2.printStackTrace(localException);
            }
        }
        if (localArrayList.isEmpty()) {
            localArrayList.add(Integer.valueOf(3));
        }
        return localArrayList;
    }

    /**
     * The first stage's time, with 3 replacing any value that is not positive.
     */
    public static int getDrawActionBarFirstTime(@NonNull AdInfo paramAdInfo)
    {
        int[] arrayOfInt = getDrawActionBarTimes(paramAdInfo);
        int i = 3;
        if (arrayOfInt[0] > 0) {
            i = arrayOfInt[0];
        }
        return i;
    }

    /**
     * Cumulative: the second stage's own time (3 when not positive) plus the first stage's time,
     * so parsed values 2 and 4 give 6.
     */
    public static int getDrawActionBarSecondTime(@NonNull AdInfo paramAdInfo)
    {
        int[] arrayOfInt = getDrawActionBarTimes(paramAdInfo);
        int k = 3;
        if (arrayOfInt[1] > 0) {
            k = arrayOfInt[1];
        }
        return k + getDrawActionBarFirstTime(paramAdInfo);
    }

    /**
     * Also cumulative: parsed values 2, 4 and 0 give 3 + 6 = 9. The string is parsed three times
     * along the way, because each of the three getters calls getDrawActionBarTimes itself.
     */
    public static int getDrawActionBarThirdTime(@NonNull AdInfo paramAdInfo)
    {
        int[] arrayOfInt = getDrawActionBarTimes(paramAdInfo);
        int k = 3;
        if (arrayOfInt[2] > 0) {
            k = arrayOfInt[2];
        }
        return k + getDrawActionBarSecondTime(paramAdInfo);
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    /**
     * True for universe live ads (isUniverseLiveAd) that have non-empty live-stream info from
     * AdExtHelper and whose style config does not ask for the native path for outer live ads.
     */
    public static boolean isOuterLiveNativeEligible(@NonNull AdInfo paramAdInfo)
    {
        return (isUniverseLiveAd(paramAdInfo)) && (!TextUtils.isEmpty(AdExtHelper.getLiveStreamInfo(paramAdInfo))) && (!isNativeForOuterLiveAd(paramAdInfo));
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo paramAdInfo){
        return paramAdInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;

    }

    /**
     * Returns false whenever adPushSwitch is off. With no recorded last push time (0 or less from
     * ConfigFileReader), the push is due at once. Otherwise the interval is adPushIntervalTime
     * seconds, replaced by 900 when it is not positive. For example, an interval of 0 means 900000
     * ms, so a push made 600000 ms ago is not yet due. The result is logged before it is returned.
     */
    public static boolean isAdPushDue(@NonNull AdInfo paramAdInfo)
    {
        boolean bool2 = paramAdInfo.adStyleConfInfo.adPushSwitch;
        boolean bool1 = false;
        if (!bool2) {
            return false;
        }
        long l2 = ConfigFileReader.getLastAdPushTime();
        if (l2 > 0L)
        {
            long l3 = paramAdInfo.adStyleConfInfo.adPushIntervalTime;
            long l1 = l3;
            if (l3 <= 0L) {
                l1 = 900L;
            }
            l1 = 1000L * l1;
            // The comparison is strict: when exactly the interval has passed, the push is not yet
            // due.
            if (System.currentTimeMillis() - l2 > l1) {

                bool1 = true;

            }
        } else {
            bool1 = true;

        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 97), new StringBuilder(StringDecoder.decode(new byte[]{}, 25)).append(bool1).toString());
        return bool1;
    }

    /**
     * Converts seconds to milliseconds with int arithmetic, so 3 gives 3000.
     */
    public static int getAdPushShowAfterTimeMs(@NonNull AdInfo paramAdInfo){

        return paramAdInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Compares the raw materialType; because raw 1 maps to 1, this agrees with isVideoMaterial.
     */
    public static boolean isRawVideoMaterialType(AdInfo paramAdInfo){
        int i = paramAdInfo.adMaterialInfo.materialType;
        boolean bool = true;
        if (i != 1) {
            bool = false;
        }
        return bool;
    }

    public static boolean isKsUaPattern(AdInfo paramAdInfo)
    {
        return paramAdInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo paramAdInfo)
    {
        return paramAdInfo.unionMark;
    }

    /**
     * Needs a playableUrl that is non-blank after trimming, playable style info, and a playable
     * orientation that fits the current screen (isPlayableOrientationMatched). A null AdInfo or
     * missing conversion info gives false.
     */
    public static boolean isPlayableEnabled(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null)
        {
            AdInfo.AdConversionInfo localAdConversionInfo = paramAdInfo.adConversionInfo;
            if (localAdConversionInfo != null)
            {
                String str = localAdConversionInfo.playableUrl;
                boolean bool;
                if ((str != null) && (localAdConversionInfo.playableStyleInfo != null) && (!TextUtils.isEmpty(str.trim()))){
                    bool = true;

                }else{
                    bool = false;
                }

                if ((isPlayableOrientationMatched(paramAdInfo)) && (bool)) {

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null AdInfo or missing conversion info gives 0; getPlayableDeeplinkLimitedTimeMs below
     * does the same.
     */
    public static long getH5DeeplinkLimitedTimeMs(AdInfo paramAdInfo)
    {
        if ((paramAdInfo != null) && (paramAdInfo.adConversionInfo != null)) {
            return paramAdInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
        }
        return 0L;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo paramAdInfo)
    {
        if ((paramAdInfo != null) && (paramAdInfo.adConversionInfo != null)) {
            return paramAdInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
        }
        return 0L;
    }

    /**
     * playableOrientation 0 fits both screen orientations, 1 fits only portrait and 2 fits only
     * landscape. Missing style info fails both checks. The check used depends on
     * ScreenUtils2.isOrientationPortrait at call time, so the answer can change when the device
     * rotates.
     */
    public static boolean isPlayableOrientationMatched(AdInfo paramAdInfo)
    {
        if (ScreenUtils2.isOrientationPortrait()) {
            return isPortraitOrientation(paramAdInfo);
        }
        return isLandscapeOrientation(paramAdInfo);
    }

    private static boolean isLandscapeOrientation(AdInfo paramAdInfo)
    {
        if ((paramAdInfo != null) && (paramAdInfo.adConversionInfo != null)){
            AdInfo.PlayableStyleInfo localPlayableStyleInfo = paramAdInfo.adConversionInfo.playableStyleInfo;
            if (localPlayableStyleInfo != null)
            {
                int i = localPlayableStyleInfo.playableOrientation;
                return (i == 0) || (i == 2);
            }
        }

        return false;
    }

    private static boolean isPortraitOrientation(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null && paramAdInfo.adConversionInfo != null){
            AdInfo.PlayableStyleInfo localPlayableStyleInfo = paramAdInfo.adConversionInfo.playableStyleInfo;
            if (localPlayableStyleInfo != null)
            {

                int i = localPlayableStyleInfo.playableOrientation;
                if (i == 0) {
                    return true;
                }
                if (i == 1) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Nullable
    /** Whether the ad has a landing page (its h5 url) to download from. */
    public static boolean hasDownloadLandPage(AdInfo paramAdInfo)
    {
        return paramAdInfo != null && !TextUtils.isEmpty(getH5Url(paramAdInfo));
    }

    public static String getPlayableUrl(AdInfo paramAdInfo)
    {
        // Returns the URL untrimmed; isPlayableEnabled is where blank values are rejected.
        if (paramAdInfo != null) {
            AdInfo.AdConversionInfo localAdConversionInfo = paramAdInfo.adConversionInfo;
            if (localAdConversionInfo != null) {
                return localAdConversionInfo.playableUrl;
            }
        }
        return null;
    }

    /**
     * The video feature's URL, taken from the default feature when the ad has no video feature.
     */
    public static String getMaterialUrl(@NonNull AdInfo paramAdInfo)
    {
        return getVideoMaterialFeature(paramAdInfo).materialUrl;
    }

    public static boolean isFeedVideoSoundOn(AdInfo paramAdInfo)
    {
        // Sound is on only for videoSoundType 2 in the feed info; the draw variant below tests for
        // 1.
        if ((paramAdInfo != null) && (paramAdInfo.adFeedInfo != null) && (paramAdInfo.adFeedInfo.videoSoundType == 2)) {
            return true;
        }
        return false;
    }

    public static boolean isDrawVideoSoundOn(AdInfo paramAdInfo)
    {
        if ((paramAdInfo != null) && (paramAdInfo.adDrawInfo != null) && (paramAdInfo.adDrawInfo.videoSoundType == 1)) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isBannerAutoPlayEnabled, applied to the feed info: types 0 and 1 auto-play,
     * while 2 and 3 have their own checks below.
     */
    public static boolean isFeedAutoPlayEnabled(AdInfo paramAdInfo) {
        if (paramAdInfo != null && paramAdInfo.adFeedInfo != null) {
            if (paramAdInfo.adFeedInfo.videoAutoPlayType != 1) {
                return paramAdInfo.adFeedInfo.videoAutoPlayType == 0;
            }
            return true;
        }
        return false;
    }

    public static boolean isFeedAutoPlayOnWifi(AdInfo paramAdInfo) {
        return (paramAdInfo != null) && (paramAdInfo.adFeedInfo != null) && (paramAdInfo.adFeedInfo.videoAutoPlayType == 2);
    }

    public static boolean isFeedAutoPlayType3(AdInfo paramAdInfo) {
        return (paramAdInfo != null) && (paramAdInfo.adFeedInfo != null) && (paramAdInfo.adFeedInfo.videoAutoPlayType == 3);
    }

    public static int getVideoWidth(@NonNull AdInfo paramAdInfo)
    {
        return getVideoMaterialFeature(paramAdInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo paramAdInfo)
    {
        return getVideoMaterialFeature(paramAdInfo).videoHeight;
    }

    /**
     * Video material (type 1) compares the video feature and every other type compares the image
     * feature. Only a strictly taller frame counts as vertical, so a square one does not.
     */
    public static boolean isVerticalMaterial(AdInfo paramAdInfo){
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        if (isVideoMaterial(paramAdInfo)){
            materialFeature = getVideoMaterialFeature(paramAdInfo);

        }else {
            materialFeature = getImageMaterialFeature(paramAdInfo);
        }

        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    public static boolean isDownloadPauseEnabled(AdInfo paramAdInfo)
    {
        return (paramAdInfo != null) && (paramAdInfo.downloadSafeInfo != null) && (paramAdInfo.downloadSafeInfo.downloadPauseEnable);
    }

    /**
     * An empty push template id is logged and gives false.
     */
    public static boolean hasPushTkTemplate(@NonNull AdInfo paramAdInfo)
    {
        if (TextUtils.isEmpty(paramAdInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId))
        {
            Logger2.d(StringDecoder.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 144));
            return false;
        }
        return true;
    }

    /**
     * Uses the same fall-through order as getCoverUrl but reads only firstFrame. Types 2 and 3 try
     * image features, then video features, then featureType 3. Type 1 starts at the video
     * features, type 8 checks only featureType 3, and any other type gives an empty string.
     * buildCoverInfo tries this value before the cover URL.
     */
    public static String getVideoFirstFrame(@NonNull AdInfo paramAdInfo)
    {
        int i = getMaterialType(paramAdInfo);
        switch (i) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature1 : paramAdInfo.adMaterialInfo.materialFeatureList) {
                    if ((localMaterialFeature1.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature1.firstFrame))){

                    return localMaterialFeature1.firstFrame;
                }}
                // fall through
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature2 : paramAdInfo.adMaterialInfo.materialFeatureList) {
                    if ((localMaterialFeature2.featureType == 1) && (!TextUtils.isEmpty(localMaterialFeature2.firstFrame))){

                    return localMaterialFeature2.firstFrame;
                }}
                // fall through
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature3 : paramAdInfo.adMaterialInfo.materialFeatureList) {
                        if ((localMaterialFeature3.featureType == 3) && (!TextUtils.isEmpty(localMaterialFeature3.firstFrame))){

                        return localMaterialFeature3.firstFrame;
                }}
                return "";
            default:
                return "";
        }
}

    /**
     * The same source as getVideoDurationMs, but the value stays in seconds.
     */
    public static int getVideoDuration(@NonNull AdInfo paramAdInfo){
        int i;
        if (getMaterialType(paramAdInfo) == 2){
            i = getImageMaterialFeature(paramAdInfo).videoDuration;


        }else {
            i = getVideoMaterialFeature(paramAdInfo).videoDuration;
        }



        return i;

    }

    public static boolean isVideoMaterial(@NonNull AdInfo paramAdInfo){

        return getMaterialType(paramAdInfo) == 1;
    }

    public static AdProductInfo getAdProductInfo(AdInfo paramAdInfo)
    {
        return paramAdInfo.adProductInfo;
    }

    public static boolean isDerivativeMaterialType(@NonNull AdInfo paramAdInfo)
    {
        // True only for raw derivativeMaterialType 2 or 6; no mapping like getMaterialType is
        // applied.
        int i = paramAdInfo.adMaterialInfo.derivativeMaterialType;
        return (i == 6) || (i == 2);
    }

    /**
     * Needs non-empty merchant live reservation info from AdExtHelper and innerAdType equal to 2.
     */
    @Deprecated
    public static boolean isMerchantReservationAd(@NonNull AdTemplate paramAdTemplate)
    {
        AdInfo localAdInfo = AdInfoHelper.getAdInfo(paramAdTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo info = AdExtHelper.getMerchantLiveReservationInfo(paramAdTemplate);
        boolean bool;
        if ((info == null) || (info.isEmpty())){
            bool = false;


        }else {
            bool = true;
        }

        return (bool) && (localAdInfo.adStyleConfInfo.innerAdType == 2);
    }

    public static String getDownloadFilePath(AdInfo paramAdInfo)
    {
        return paramAdInfo.downloadFilePath;
    }

    public static boolean isSupportThirdDownload(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adConversionInfo.supportThirdDownload == 1;
    }

    /**
     * Makes the same three-field check as isSmallAppJumpValid.
     */
    public static boolean isValidSmallAppJumpInfo(AdInfo.SmallAppJumpInfo paramJumpInfo)
    {
        if (paramJumpInfo == null) {
            return false;
        }
        return (!TextUtils.isEmpty(paramJumpInfo.mediaSmallAppId)) && (!TextUtils.isEmpty(paramJumpInfo.originId))
                && (!TextUtils.isEmpty(paramJumpInfo.smallAppJumpUrl));
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * The interaction type 1 test that decides every app-versus-other branch in this class,
     * including icons, names, labels, compliance and reward checks.
     */
    public static boolean isAppInteraction(@NonNull AdInfo paramAdInfo)
    {
        return getInteractionType(paramAdInfo) == 1;
    }

    public static boolean isRewardInteractEnabled(@NonNull AdInfo paramAdInfo)
    {
        // Both the style switch and a non-empty interact template id are needed.
        return (paramAdInfo.adStyleConfInfo.rewardVideoInteractSwitch)
                && (!TextUtils.isEmpty(paramAdInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId));
    }

    /**
     * adOperationType values 1 and 2 pass through unchanged, and every other value, negative ones
     * included, becomes 0.
     */
    public static int getInteractionType(@NonNull AdInfo paramAdInfo)
    {
        int i = paramAdInfo.adBaseInfo.adOperationType;
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        return 0;
    }

    public static boolean isVerticalVideo(AdInfo paramAdInfo)
    {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(paramAdInfo);
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    public static String getOpenAppLabel(@Nullable AdInfo paramAdInfo)
    {
        // The server's label is used only when the AdInfo exists and the label is non-empty;
        // otherwise a fixed decoded label is returned.
        if ((paramAdInfo != null) && (!TextUtils.isEmpty(paramAdInfo.adBaseInfo.openAppLabel))) {
            return paramAdInfo.adBaseInfo.openAppLabel;
        }
        return StringDecoder.decode(new byte[]{}, 75);
    }

    public static long getPackageSize(AdInfo paramAdInfo)
    {
        if (paramAdInfo != null) {
            return paramAdInfo.adBaseInfo.packageSize;
        }
        return 0L;
    }

    /**
     * Any parse failure counts as no config, whether the string is null, malformed or not a JSON
     * object. An empty object {} also gives false.
     */
    public static boolean hasVideoPlayedNSConfig(AdInfo paramAdInfo)
    {
        try
        {
            if (new JSONObject(paramAdInfo.adBaseInfo.videoPlayedNSConfig).length() != 0) {
                return true;
            }
        }
        catch (Throwable ignored) {}
        return false;
    }

    public static boolean isSecWindowPopEnabled(AdInfo paramAdInfo)
    {
        return paramAdInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo paramAdInfo)
    {
        return paramAdInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo paramAdInfo)
    {
        return paramAdInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static boolean isSkipType2Or3(@NonNull AdInfo paramAdInfo)
    {
        // Compares the raw splash skipType against 2 and 3.
        int i = paramAdInfo.adSplashInfo.skipType;
        return (i == 2) || (i == 3);
    }

    /**
     * skipSecond must be at least 0 (0 counts) before skipType 0 or 2 is accepted.
     */
    public static boolean isSkipType0Or2WithSkipSecond(@Nullable AdInfo paramAdInfo)
    {
        if (!hasSkipSecond(paramAdInfo)) {
            return false;
        }
        int i = paramAdInfo.adSplashInfo.skipType;
        return (i == 0) || (i == 2);
    }

    public static boolean hasSkipSecond(@Nullable AdInfo paramAdInfo)
    {
        return paramAdInfo.adSplashInfo.skipSecond >= 0;
    }

    public static String getMarketUrl(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adConversionInfo.marketUrl;
    }

    /**
     * True for an extra-click reward whose reward time ends before the video does: 30 seconds of
     * reward against a 45 second video compares 30000 < 45000 and gives true.
     */
    public static boolean isExtraClickRewardWithinVideo(@NonNull AdInfo paramAdInfo)
    {
        return (isExtraClickReward(paramAdInfo)) && (getRewardTimeMs(paramAdInfo) < getVideoDurationMs(paramAdInfo));
    }

    /**
     * Checks three cases in order. A template whose scene has ad style 2 and whose ad is neither
     * inner type 7 nor a universe live ad gets one fixed label. A null template gets another fixed
     * label. Otherwise the ad's installAppLabel is returned, or a third fixed label when that is
     * empty.
     */
    public static String getInstallLabel(AdTemplate paramAdTemplate)
    {
        if (paramAdTemplate != null)
        {
            SceneImpl localSceneImpl = paramAdTemplate.mAdScene;
            if ((localSceneImpl != null) && (localSceneImpl.getAdStyle() == 2)
                    && (!isInnerAdType7(AdInfoHelper.getAdInfo(paramAdTemplate)))
                    && (!isUniverseLiveAd(AdInfoHelper.getAdInfo(paramAdTemplate)))) {
                return StringDecoder.decode(new byte[]{}, 204);
            }
        }
        if (paramAdTemplate == null) {
            return StringDecoder.decode(new byte[]{}, 136);
        }
        AdInfo localAdInfo = AdInfoHelper.getAdInfo(paramAdTemplate);
        if (TextUtils.isEmpty(localAdInfo.adBaseInfo.installAppLabel)) {
            return StringDecryptKt.decryptString(new byte[]{}, 104);
        }
        return localAdInfo.adBaseInfo.installAppLabel;
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate paramAdTemplate)
    {
        return AdInfoHelper.getAdInfo(paramAdTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    /**
     * Only app ads with a non-empty icon use the app icon. Other ads, and app ads without an icon,
     * get the advertiser portrait, so advertiserInfo must be present in those cases.
     */
    public static String getAppIconUrl(@NonNull AdInfo paramAdInfo)
    {
        String str = paramAdInfo.adBaseInfo.appIconUrl;
        if ((TextUtils.isEmpty(str)) || (!isAppInteraction(paramAdInfo))) {
            return paramAdInfo.advertiserInfo.portraitUrl;
        }
        return str;
    }

    public static String getLiveServiceToken(@NonNull AdInfo paramAdInfo)
    {
        // A null token, as judged by StringUtils.isNullString, becomes an empty string.
        if (StringUtils.isNullString(paramAdInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return paramAdInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo paramAdInfo)
    {
        return paramAdInfo.adConversionInfo.liveVisitorId;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo paramAdInfo)
    {
        return paramAdInfo.adSplashInfo.cutRuleInfo;
    }

    /**
     * Fills a KSAdInfoData from this class's getters in a single chain, and an exception anywhere
     * in that chain reaches the caller. Only setCreativeId is wrapped, so a failure to read the
     * creative id leaves that setter uncalled and the object is still returned.
     */
    public static KSAdInfoData buildKSAdInfoData(AdInfo paramAdInfo)
    {
        KSAdInfoData data = KSAdInfoData.obtain().setAdDescription(getAdDescription(paramAdInfo)).setProductName(getProductName(paramAdInfo))
                .setAdSource(getAdSourceDescription(paramAdInfo)).setVideoUrl(getMaterialUrl(paramAdInfo)).setMaterialType(getMaterialType(paramAdInfo))
                .setAppIconUrl(getAppIconUrl(paramAdInfo)).setAppName(getAppName(paramAdInfo)).setImageList(collectImageUrls(paramAdInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(paramAdInfo)).setInteractionType(getInteractionType(paramAdInfo));
        try
        {
            data.setCreativeId(getCreativeId(paramAdInfo));
        }
        catch (Throwable ignored) {}
        return data;
    }

    /**
     * Uses the same selection as getImageList: image features with a non-empty URL, for material
     * types 2 and 3 only.
     */
    private static List<String> collectImageUrls(AdInfo paramAdInfo)
    {
        List<String> localArrayList = new ArrayList<>();
        int i = getMaterialType(paramAdInfo);
        if ((i == 2) || (i == 3)) {
            for (AdInfo.AdMaterialInfo.MaterialFeature localMaterialFeature : paramAdInfo.adMaterialInfo.materialFeatureList) {
                if ((localMaterialFeature.featureType == 2) && (!TextUtils.isEmpty(localMaterialFeature.materialUrl))) {
                    localArrayList.add(localMaterialFeature.materialUrl);
                }
            }
        }
        return localArrayList;
    }

    /**
     * Returns null instead of an empty string when the video feature has no cover.
     */
    private static String getVideoCoverUrl(AdInfo paramAdInfo)
    {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(paramAdInfo);
        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
            return materialFeature.coverUrl;
        }
        return null;
    }

    /**
     * Any exception on the adMatrixInfo path, for example from a missing object along it, gives
     * false, as does missing style component info.
     */
    public static boolean isStyleComponentEnabled(AdInfo paramAdInfo)
    {
        try
        {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = paramAdInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                return styleComponentInfo.styleComponentFlag;
            }
        }
        catch (Throwable ignored) {}
        return false;
    }

    /**
     * Builds a JSON parameter string from the play-card and end-card page ids, using 0 for a
     * missing card. Missing style component info, or any exception on the way, gives an empty
     * string.
     */
    public static String getStyleComponentParamJson(AdInfo paramAdInfo)
    {
        try
        {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = paramAdInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null)
            {
                AdMatrixInfo.ComponentTemplateInfo playCardInfo = styleComponentInfo.playCardInfo;
                long pageId = playCardInfo != null ? playCardInfo.pageId : 0L;
                AdMatrixInfo.ComponentTemplateInfo endCardInfo = styleComponentInfo.endCardInfo;
                long endCardPageId = endCardInfo != null ? endCardInfo.pageId : 0L;
                return AdMatrixInfo.ComponentParam.obtain().setPageId(pageId).setEndCardPageId(endCardPageId).toJson().toString();
            }
        }
        catch (Throwable ignored) {}
        return "";
    }

    /**
     * A null format is replaced by a decoded default pattern. The int is the only argument, so a
     * pattern whose conversion does not accept an Integer makes String.format throw an
     * IllegalFormatException.
     */
    public static String formatOrDefault(int paramInt, String paramFormat)
    {
        return String.format(paramFormat == null ? StringDecoder.decode(new byte[]{}, 135) : paramFormat, Integer.valueOf(paramInt));
    }


}
