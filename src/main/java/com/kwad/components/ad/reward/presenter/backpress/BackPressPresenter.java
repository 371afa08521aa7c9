/*
 * Handles a back press by opening the confirm page instead of leaving at once. When there is no
 * context or the end card already shows, the press is left unhandled for others.
 */
package com.kwad.components.ad.reward.presenter.backpress;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;

/** When the ad intercepts a back press (portrait), the press asks first on the confirm page; leaving closes the page. */
public class BackPressPresenter extends BasePresenter {
    public BackPressHandleResult onBackPressed() {
        if (rewardContext == null || rewardContext.isEndCardVisible()) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        // The context is held locally so the callbacks act on this page's context.
        final RewardPresenterContext context = rewardContext;
        RewardPresenterContext.showPage(context, RewardPresenter.createPageInfo(context, null), new RewardPresenter.Callback() {
            @Override
            public void onShow() {
                // The ad stays paused for as long as the confirm page is open.
                context.setAdPaused(true);
            }

            @Override
            public void onClose() {
                context.setAdPaused(false);
            }

            @Override
            public void onResult(boolean confirmed) {
                // Only a confirmed leave closes the page; otherwise the close callback just
                // resumes the ad.
                if (confirmed) {
                    context.finishPage();
                }
            }
        });
        return BackPressHandleResult.HANDLED;
    }
}
