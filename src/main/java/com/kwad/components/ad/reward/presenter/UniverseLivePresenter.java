package com.kwad.components.ad.reward.presenter;

import android.view.View;

import com.kwad.sdk.R;

/** A live-stream ad's page marks itself as live. */
public class UniverseLivePresenter extends BasePresenter {
    @Override
    public void onBind() {
        super.onBind();
        findViewById(R.id.ksad_live_tag).setVisibility(View.VISIBLE);
    }
}
