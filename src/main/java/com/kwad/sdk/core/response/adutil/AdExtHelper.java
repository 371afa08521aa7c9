package com.kwad.sdk.core.response.adutil;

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
}
