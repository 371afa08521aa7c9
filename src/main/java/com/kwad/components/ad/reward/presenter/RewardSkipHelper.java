package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

/** When the reward page skips its video to the end. */
public final class RewardSkipHelper {
    private RewardSkipHelper() {
    }

    /** A video still playing is paused first, and skipped a moment later. */
    public static boolean shouldDelaySkip(RewardPresenterContext context) {
        return context.mPlayer != null && context.mPlayer.isPlaying();
    }
}
