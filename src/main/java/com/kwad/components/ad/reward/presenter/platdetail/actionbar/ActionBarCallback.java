package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

/** Hears the reward page's action bar shown (how, and its view). */
public interface ActionBarCallback {
    void onActionBarShown(RewardActionBarControl.ShowActionBarResult result, View view);
}
