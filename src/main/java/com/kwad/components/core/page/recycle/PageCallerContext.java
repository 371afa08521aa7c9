package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.MvpPresenter;

/** The shared state of an ad's landing page that its presenters are bound to; the page's presenters name its ad two ways. */
public class PageCallerContext extends MvpPresenter {
    public final AdTemplate adTemplate;

    public PageCallerContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        this.mAdTemplate = adTemplate;
    }
}
