package com.kwad.components.ad.fullscreen.presenter.tkcard;

import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardPresenter;
import com.kwad.sdk.R;

/** The fullscreen page of an image ad drawn by its image TK template, in the fullscreen card container. */
public class FullScreenImageTkCardPresenter extends TkRewardPresenter {
    @Override
    public int getContainerId() {
        return R.id.ksad_js_full_card;
    }
}
