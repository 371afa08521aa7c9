package com.kwad.sdk.core.webview;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdTemplate;

/** What the JS handlers of one web card share: its ad and the container it is shown in (aKi, QM). */
public class b_2 {
    private AdTemplate mAdTemplate;
    public ViewGroup aKi;
    public ViewGroup QM;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return mAdTemplate;
    }
}
