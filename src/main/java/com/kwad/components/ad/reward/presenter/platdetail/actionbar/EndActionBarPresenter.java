/*
 * Looks up the end card's button once at creation. On bind it labels the button with the ad's
 * action text and routes its clicks to the shared ad click, and unbind removes the listener.
 */
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;

/** The end card's action button: the ad's action; a click opens the ad. */
public class EndActionBarPresenter extends BasePresenter implements View.OnClickListener {
    private TextView button;

    @Override
    public void onCreate() {
        super.onCreate();
        button = findViewById(R.id.ksad_end_card_btn);
    }

    @Override
    public void onBind() {
        super.onBind();
        String action = AdInfoUtils.getAdActionDescription(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate));
        // A missing or empty action text keeps the label from the layout.
        if (action != null && !action.isEmpty()) {
            button.setText(action);
        }
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        RewardActionBarPresenter.clickAd(rewardContext);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Dropping the listener stops clicks from reaching the ad click once the page is unbound.
        button.setOnClickListener(null);
    }
}
