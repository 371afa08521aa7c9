/*
 * Base for page bridges: play start and play error are logged through VideoMonitor on the
 * context's monitor info, while mute and finish drive the context's player. Subclasses still have
 * to supply onRewardVerify and onAdClicked.
 */
package com.kwad.components.ad.reward.player;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.monitor.VideoMonitor;

/** A video page's bridge: the page's video logged; the page's own requests (mute, finish playing) go to the page's player. */
public abstract class PagePlayerBridge implements RewardPlayerBridge {
    protected final RewardPresenterContext context;

    protected PagePlayerBridge(RewardPresenterContext context) {
        this.context = context;
    }

    @Override
    public void onVideoPlayStart() {
        // The start log records the time since mPageEnterTime, or 0 when that time is not
        // positive.
        VideoMonitor.reportVideoStart(context.monitorInfo, context.mAdTemplate, context.mPageEnterTime);
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        // what is logged as the status code and extra as the reason, together with the context's
        // play count.
        VideoMonitor.reportVideoError(context.monitorInfo, context.mAdTemplate, context.playCount, what, extra);
    }

    @Override
    public void onVideoSkipToEnd(long playedMs) {
    }

    @Override
    public void setMuted(boolean muted) {
        // The mute state is stored on the context even when no player exists yet.
        context.muted = muted;
        if (context.mPlayer != null) {
            float volume = muted ? 0f : 1f;
            context.mPlayer.getPlayer().setVolume(volume, volume);
        }
        // Listeners are notified after the volume change, whether or not a player was present.
        context.notifyStateChanged();
    }

    @Override
    public void finishPlay() {
        if (context.mPlayer != null) {
            // Skipping pauses the video and then runs the player's skip-to-end handler, so the
            // page treats the video as played out.
            context.mPlayer.skipToEnd();
        }
    }
}
