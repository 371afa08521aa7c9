package com.kwad.components.ad.reward.interaction;

/**
 * Receives the extra-reward state from {@link RewardStatusHandler}, which calls {@link #onStateChanged};
 * the receivers implement one of three names for it, so each name hands on to the next.
 */
public interface RewardCallback {
    default void onStateChanged(RewardEvent event) {
        onRewardEvent(event);
    }

    default void onRewardEvent(RewardEvent event) {
        onEvent(event);
    }

    default void onEvent(RewardEvent event) {
    }
}
