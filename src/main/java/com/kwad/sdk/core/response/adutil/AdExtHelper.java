package com.kwad.sdk.core.response.adutil;

import com.kwad.components.ad.fullscreen.config.FullscreenConfigReader;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Getters over an ad's extended parts (live stream, matrix templates). */
public final class AdExtHelper {

    private AdExtHelper() {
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
}
