package com.kwad.components.ad.fullscreen.presenter.tkcard;

import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardCardPresenter;
import com.kwad.sdk.R;

/** The fullscreen page of a live ad drawn by its live TK card, in the fullscreen card container. */
public class FullScreenLiveTkCardPresenter extends TkRewardCardPresenter {
    @Override
    public int getContainerId() {
        return R.id.ksad_js_full_card;
    }
}
