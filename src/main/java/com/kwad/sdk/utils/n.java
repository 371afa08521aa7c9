package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The click time of an ad as its template carries it (the click time handed in from outside). */
public final class n {
    private n() {
    }

    public static long eN(AdTemplate adTemplate) {
        return adTemplate.mOutClickTimeParam;
    }
}
