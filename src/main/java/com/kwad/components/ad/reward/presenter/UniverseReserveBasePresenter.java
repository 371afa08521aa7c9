package com.kwad.components.ad.reward.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdExtHelper;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

/** The live reservation card: shown with its title (or the live's start time) when the ad has a reservation. */
public class UniverseReserveBasePresenter extends BasePresenter {
    @Override
    public void onBind() {
        super.onBind();
        AdMatrixInfo.MerchantLiveReservationInfo info = AdExtHelper.getMerchantLiveReservationInfo(rewardContext.mAdTemplate);
        if (info == null || info.isEmpty()) {
            return;
        }
        TextView reserveView = findViewById(R.id.ksad_live_reserve);
        reserveView.setText(info.title != null && !info.title.isEmpty() ? info.title : info.liveStartTime);
        reserveView.setVisibility(View.VISIBLE);
    }
}
