package com.kwad.components.ad.reward.player;

/**
 * What the reward page's video tells its page (and the page the app): play start, end, error and skip, a
 * verified reward; and what the page's flow asks of the video (mute, finish playing).
 */
public interface RewardPlayerBridge {
    void onVideoPlayStart();

    void onVideoPlayEnd();

    void onVideoPlayError(int what, int extra);

    void onVideoSkipToEnd(long playedMs);

    void onRewardVerify();

    void setMuted(boolean muted);

    void finishPlay();

    /** The page's ad was clicked. */
    void onAdClicked();
}
