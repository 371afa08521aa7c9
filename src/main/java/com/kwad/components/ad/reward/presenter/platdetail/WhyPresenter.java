/*
 * On bind, puts the ad's description into its text view and shows it. The view is left as laid out
 * when the base info or the description is missing.
 */
package com.kwad.components.ad.reward.presenter.platdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** An image ad's page tells why it shows: the ad's description under the picture. */
public class WhyPresenter extends BasePresenter {
    @Override
    public void onBind() {
        super.onBind();
        AdInfo adInfo = AdInfoUtils.getAdInfo(rewardContext.mAdTemplate);
        if (adInfo.adBaseInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.adDescription)) {
            return;
        }
        TextView whyView = findViewById(R.id.ksad_ad_desc);
        whyView.setText(adInfo.adBaseInfo.adDescription);
        whyView.setVisibility(View.VISIBLE);
    }
}
