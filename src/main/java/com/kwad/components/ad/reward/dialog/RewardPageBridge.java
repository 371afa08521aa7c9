package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.interaction.RewardEvent;

/** What the reward page's TK dialog hands to the page: the reward events its template reports. */
public interface RewardPageBridge {
    void dispatchRewardEvent(RewardEvent rewardEvent);
}
