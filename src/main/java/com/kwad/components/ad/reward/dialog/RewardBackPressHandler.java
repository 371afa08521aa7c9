package com.kwad.components.ad.reward.dialog;

import android.content.Context;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBackPressHandler;

/** The reward page's TK dialog holds back presses while its countdown (duration ms) runs: the dialog stays. */
public class RewardBackPressHandler extends TkBackPressHandler {
    public RewardBackPressHandler(RewardPresenterContext presenterContext, long duration, Context context) {
        super(null, duration > 0);
    }
}
