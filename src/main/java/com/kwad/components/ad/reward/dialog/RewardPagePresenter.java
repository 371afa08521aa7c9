/*
 * Turns reward events from the TK dialog into page state. handleRewardEvent hands each event, with
 * the page's ad, to the shared InteractionStateManager singleton after pointing that singleton at
 * this presenter's context.
 */
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.interaction.InteractionStateManager;
import com.kwad.components.ad.reward.interaction.RewardEvent;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter;

/** The reward page's TK dialog on the page's side: the reward events its template reports become the page's state. */
public class RewardPagePresenter extends TkDialogPresenter {
    private final RewardPresenterContext presenterContext;

    public RewardPagePresenter(RewardPresenterContext presenterContext) {
        this.presenterContext = presenterContext;
    }

    public RewardPresenterContext getPresenterContext() {
        return presenterContext;
    }

    public void handleRewardEvent(RewardEvent rewardEvent) {
        // A presenter built with a null context drops every event, since there is no ad or page
        // state to update.
        if (presenterContext == null) {
            return;
        }
        // The singleton's caller context is set again on every event, before the update, because
        // the same manager may last have been pointed at another page's context.
        InteractionStateManager.getInstance().setCallerContext(presenterContext);
        InteractionStateManager.getInstance().updateState(presenterContext.mAdTemplate, rewardEvent);
    }
}
