package com.kwad.sdk.core.response.adutil;

import com.kwad.components.ad.fullscreen.config.FullscreenConfigReader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Getters over an ad's extended parts (live stream, matrix templates). */
public final class AdExtHelper {

    private AdExtHelper() {
    }

    /** Whether the ad carries an ext value (its conversion info's adExt). */
    public static boolean isAdExtValid(AdTemplate adTemplate) {
        return !android.text.TextUtils.isEmpty(getAdExtValue(adTemplate));
    }

    /** The key an ad's ext value is kept under on this device: its position id. */
    public static String getAdExtKey(AdTemplate adTemplate) {
        return String.valueOf(adTemplate.posId);
    }

    public static String getAdExtValue(AdTemplate adTemplate) {
        return AdInfoUtils.getAdExt(AdInfoUtils.getAdInfo(adTemplate));
    }

    /** The type of the ad's page shown with its video (its style's H5 info), 0 when it has none. */
    public static int getPageType(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        if (adInfo.adStyleConfInfo == null || adInfo.adStyleConfInfo.adShowVideoH5Info == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    /** The ad's live reservation card (title, start time), empty when the ad has none. */
    public static AdMatrixInfo.MerchantLiveReservationInfo getAdInfo(AdTemplate adTemplate) {
        AdMatrixInfo.MerchantLiveReservationInfo info = getMerchantLiveReservationInfo(adTemplate);
        return info != null ? info : new AdMatrixInfo.MerchantLiveReservationInfo();
    }

    public static String getLiveStreamInfo(AdInfo adInfo) {
        return adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.liveStreamId;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        if (adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null) {
            return null;
        }
        return adInfo.adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }
    /** The splash's interaction info (style, shake and slide settings), or null. */
    public static AdMatrixInfo.AdInteractionInfo getSplashInteractionInfo(AdInfo adInfo) {
        if (adInfo == null || adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                || adInfo.adMatrixInfo.adDataV2.splashInfo == null) {
            return null;
        }
        return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo;
    }

    private static AdMatrixInfo.ShakeInfo getSplashShakeInfo(AdInfo adInfo) {
        AdMatrixInfo.AdInteractionInfo info = getSplashInteractionInfo(adInfo);
        return info == null ? null : info.shakeInfo;
    }

    /** The acceleration (m/s² beyond gravity) a shake needs to open the splash ad; 2 when the ad names none. */
    public static float getShakeThreshold(AdTemplate adTemplate) {
        AdMatrixInfo.ShakeInfo shakeInfo = getSplashShakeInfo(AdInfoUtils.getAdInfo(adTemplate));
        return shakeInfo == null || shakeInfo.acceleration <= 0 ? 2f : shakeInfo.acceleration;
    }

    public static boolean isShakeViewClickable(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo shakeInfo = getSplashShakeInfo(adInfo);
        return shakeInfo == null || !shakeInfo.clickDisabled;
    }

    public static String getShakeMainText(AdInfo adInfo) {
        AdMatrixInfo.ShakeInfo shakeInfo = getSplashShakeInfo(adInfo);
        return shakeInfo == null ? null : shakeInfo.title;
    }

    /** Whether another fullscreen ad may follow this one: an ad is there and the fullscreen config's switch is on. */
    public static boolean isFullscreenExchangeEnabled(AdTemplate adTemplate) {
        return adTemplate != null && FullscreenConfigReader.isFullscreenEnabled();
    }

    private static AdMatrixInfo.AdDataV2 getAdDataV2(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo == null ? null : adInfo.adMatrixInfo.adDataV2;
    }

    private static String templateId(AdMatrixInfo.BaseMatrixTemplate template) {
        return template == null ? null : template.templateId;
    }

    /** The fullscreen page's TK template (its render type 1: drawn by TK), or null. */
    public static AdMatrixInfo.BaseMatrixTemplate getBaseMatrixTemplate(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getAdDataV2(adTemplate);
        return data == null ? null : data.middleTKCardInfo;
    }

    public static String getTkTemplateId(AdTemplate adTemplate) {
        return templateId(getBaseMatrixTemplate(adTemplate));
    }

    /** The reward page's card template (the live card's, for a live ad). */
    public static String getCardTemplateId(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getAdDataV2(adTemplate);
        return data == null ? null : templateId(data.videoLiveTKInfo);
    }

    /** The reward page's template (the image one, for an image ad). */
    public static String getRewardTemplateId(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getAdDataV2(adTemplate);
        return data == null ? null : templateId(data.videoImageTKInfo);
    }

    /** The reward page's confirm dialog template. */
    public static String getDialogTemplateId(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getAdDataV2(adTemplate);
        return data == null ? null : templateId(data.confirmTKInfo);
    }

    /** The reward page's play-end template. */
    public static String getEndTemplateId(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getAdDataV2(adTemplate);
        return data == null ? null : templateId(data.playendTKInfo);
    }

    /** Whether the ad's picture is drawn by its image TK template. */
    public static boolean isImageTkMaterial(AdInfo adInfo) {
        return AdInfoUtils.isImageMaterialFeature(adInfo) && adInfo.adMatrixInfo != null
                && adInfo.adMatrixInfo.adDataV2 != null && adInfo.adMatrixInfo.adDataV2.videoImageTKInfo != null
                && !android.text.TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.videoImageTKInfo.templateId);
    }

    /** Whether a back press first shows the ad's retain window (its style is set). */
    public static boolean isBackPressInterceptEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adInsertScreenInfo != null && adInfo.adInsertScreenInfo.retainWindowStyle != 0;
    }

    /** Whether the page's end offers the ad again (the reward info's recommend switch). */
    public static boolean isReflowDialogEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adRewardInfo != null && adInfo.adRewardInfo.recommendAggregateSwitch;
    }

    /** Whether the ad's reward asks for a deeper task than watching (its video task has a task type). */
    public static boolean isDeepTaskAd(AdInfo adInfo) {
        return adInfo != null && adInfo.adMatrixInfo != null && adInfo.adMatrixInfo.adDataV2 != null
                && adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo != null
                && adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType != 0;
    }
}
