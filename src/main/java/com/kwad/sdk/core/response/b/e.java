package com.kwad.sdk.core.response.b;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The template getters under the scrambled names their callers use (AdInfoUtils does the work). */
public final class e {
    private e() {
    }

    /** Whether the template carries an ad. */
    public static boolean ed(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }

    public static long ee(@NonNull AdTemplate adTemplate) {
        return AdInfoUtils.getPosId(adTemplate);
    }

    @NonNull
    public static AdInfo el(AdTemplate adTemplate) {
        return AdInfoUtils.getAdInfo(adTemplate);
    }

    /** The id a template without an ad is reported under: its unique id. */
    public static String en(@NonNull AdTemplate adTemplate) {
        return adTemplate.getUniqueId();
    }
}
