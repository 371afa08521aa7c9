package com.kwad.components.ad.reward.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** The compliance title bar (when the ad asks for it): the ad's name over the page. */
public class ComplianceTitleBarPresenter extends BasePresenter {
    @Override
    public void onBind() {
        super.onBind();
        TextView titleBar = findViewById(R.id.ksad_compliance_title_bar);
        titleBar.setText(AdInfoUtils.getDisplayName(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate)));
        titleBar.setVisibility(View.VISIBLE);
    }
}
