package com.kwad.components.ad.reward.config;

/** Reads the reward ad's config items (RewardConfig). */
public final class RewardConfig2 {
    private RewardConfig2() {
    }

    /**
     * Seconds of play the reward's play task asks for: the one int item whose default (15) is a play time
     * in seconds.
     */
    public static int getPlayDuration() {
        return RewardConfig.secondIntConfig.getIntValue();
    }
}
