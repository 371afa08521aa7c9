package com.kwad.sdk.core.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

/** What the JS handlers of one web card share: its ad, the container it is shown in (aKi, QM) and its web view (Qg). */
public class b_2 {
    private AdTemplate mAdTemplate;
    public ViewGroup aKi;
    public ViewGroup QM;
    /** The card's web view. */
    public WebView Qg;

    public void setAdTemplate(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return mAdTemplate;
    }
}
