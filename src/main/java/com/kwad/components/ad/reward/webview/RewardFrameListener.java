package com.kwad.components.ad.reward.webview;

/** Hears the reward page's frame change: its end frame is ready (the video stopped), or a skip reached the end. */
public interface RewardFrameListener {
    void onFrameReady();

    default void onSkipEnd() {
    }
}
