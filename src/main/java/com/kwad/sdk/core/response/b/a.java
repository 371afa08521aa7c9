package com.kwad.sdk.core.response.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** The ad-info getters under the scrambled names their callers use (AdInfoUtils does the work). */
public final class a {
    private a() {
    }

    /** The id an ad is reported under: its creative id. */
    public static String K(@NonNull AdInfo adInfo) {
        return String.valueOf(AdInfoUtils.getCreativeId(adInfo));
    }
}
