package com.kwad.components.ad.reward.player;

import com.kwad.sdk.core.video.player.VideoPlayer;

/** The reward page's video: the SDK's player under the controls the page's presenters use. */
public class RewardPlayer {
    private final VideoPlayer player;
    private Runnable onSkipToEnd;

    public RewardPlayer(VideoPlayer player) {
        this.player = player;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    /** What skipping to the end does beyond stopping the video (the page's play-end handling). */
    public void setOnSkipToEnd(Runnable onSkipToEnd) {
        this.onSkipToEnd = onSkipToEnd;
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (!player.isPlaying()) {
            player.start();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /** Stops the video at its end, as if it had played out. */
    public void skipToEnd() {
        pause();
        if (onSkipToEnd != null) {
            onSkipToEnd.run();
        }
    }

    public void release() {
        player.release();
    }
}
