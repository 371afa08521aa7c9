/*
 * Turns the play layout into a slide-up area when the ad's dynamic style carries slide info. A
 * touch records where the finger went down, and on release a rise past the threshold counts as an
 * ad click. Unbind removes the listener.
 */
package com.kwad.components.ad.reward.presenter.dynamic;

import android.view.MotionEvent;
import android.view.View;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardActionBarPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

/** The ad's dynamic style: when it has a slide, a slide over the video opens the ad. */
public class DynamicPresenter extends BasePresenter implements View.OnTouchListener {
    /**
     * The threshold is in dp and is scaled by screen density at touch time, so at density 3 it is
     * 180 px.
     */
    private static final float SLIDE_DISTANCE_DP = 60f;
    private float downY;

    @Override
    public void onBind() {
        super.onBind();
        AdInfo adInfo = AdInfoUtils.getAdInfo(rewardContext.mAdTemplate);
        // If any level of the matrix info is missing, the style stays null and no listener is set.
        AdMatrixInfo.DynamicAdStyleInfo styleInfo = adInfo.adMatrixInfo == null || adInfo.adMatrixInfo.adDataV2 == null
                ? null : adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo;
        if (styleInfo != null && styleInfo.slideInfo != null) {
            findViewById(R.id.ksad_reward_play_layout).setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // The down has to be consumed to receive the matching up.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && downY - event.getY() > SLIDE_DISTANCE_DP * view.getResources().getDisplayMetrics().density) {
            RewardActionBarPresenter.clickAd(rewardContext);
        }
        return true;
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        findViewById(R.id.ksad_reward_play_layout).setOnTouchListener(null);
    }
}
