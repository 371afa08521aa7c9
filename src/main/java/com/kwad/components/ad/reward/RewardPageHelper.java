package com.kwad.components.ad.reward;

/** The reward page's steps that several presenters take. */
public final class RewardPageHelper {
    private RewardPageHelper() {
    }

    /** The video's play has ended: the page marks it and hands over to its end parts. */
    public static void onPlayEnd(RewardPresenterContext context) {
        context.mIsPlayEnded = true;
        context.notifyPlayEnd();
    }
}
