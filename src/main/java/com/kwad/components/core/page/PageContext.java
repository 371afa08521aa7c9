package com.kwad.components.core.page;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Where an ad page runs: its activity and its ad. */
public class PageContext {
    public final Activity activity;
    public final AdTemplate adTemplate;

    public PageContext(Activity activity, AdTemplate adTemplate) {
        this.activity = activity;
        this.adTemplate = adTemplate;
    }
}
