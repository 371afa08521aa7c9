package com.kwad.components.ad.api;

/** The reward-video component, looked up through ComponentsManager: tells the shown reward ad that its reward is verified. */
public interface RewardComponents {
    void notifyRewardVerify();
}
