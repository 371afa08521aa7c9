package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The scrambled name of {@link AdLogRecord} as the download-tips card calls it: cb reports the card's close as the ad's exit. */
public final class c_2 {
    private c_2() {
    }

    public static void cb(AdTemplate adTemplate) {
        AdLogRecord.reportExit(adTemplate, null);
    }
}
