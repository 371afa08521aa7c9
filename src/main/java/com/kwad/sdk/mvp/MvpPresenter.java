package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

/** The base of the pages' shared state that their presenters are bound to: the ad the page shows. */
public class MvpPresenter {
    public AdTemplate mAdTemplate;
}
