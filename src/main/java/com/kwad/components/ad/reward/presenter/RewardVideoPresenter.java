/*
 * Plays the ad's material on the reward page and keeps the shared page context's play fields
 * current. onBind builds the player, registers it in the context, wires its prepare, completion
 * and error callbacks, adds a texture view whose surface goes to the player, and starts async
 * preparation. Once the video is prepared, a 500 ms polling task advances the played time.
 * Completion, a skip to the end, or an error after the start lead into the page's end handling.
 * onUnbind stops polling and releases the context.
 */
package com.kwad.components.ad.reward.presenter;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPageHelper;
import com.kwad.components.ad.reward.player.RewardPlayer;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.video.player.PlayerFactory;
import com.kwad.sdk.core.video.player.VideoPlayer;
import com.kwad.sdk.utils.HandlerUtils;

/**
 * The page's video: the SDK's player on a texture view in the play layout, playing the ad's material. It keeps
 * the page's play state (started, played time, duration, ended) and tells the page's bridge; at its end, or at an
 * error once it has started, the page's end parts take over.
 */
public class RewardVideoPresenter extends BasePresenter implements TextureView.SurfaceTextureListener {
    /**
     * Polling period for the played time, which the top bar's one-second countdown reads from the
     * context.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;
    private TextureView textureView;
    private RewardPlayer rewardPlayer;
    private Surface surface;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while the context still holds this player, so the loop
            // also ends once the page swaps or clears its player.
            if (rewardPlayer != null && rewardContext != null && rewardContext.mPlayer == rewardPlayer) { // not once the page released it
                if (rewardPlayer.isPlaying()) {
                    // Takes the larger value so the played time never goes back: with 4000 ms
                    // recorded and the player at 3500 ms after a seek back, it stays 4000.
                    rewardContext.mPlayedMs = Math.max(rewardContext.mPlayedMs, rewardPlayer.getPlayer().getCurrentPosition());
                }
                HandlerUtils.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    @Override
    public void onBind() {
        super.onBind();
        FrameLayout playLayout = findViewById(R.id.ksad_reward_play_layout);
        VideoPlayer player = PlayerFactory.createPlayer(getContext(), !rewardContext.muted, false, false, 0);
        rewardPlayer = new RewardPlayer(player);
        // A skip to the end goes through the same end path as a natural completion.
        rewardPlayer.setOnSkipToEnd(new Runnable() {
            @Override
            public void run() {
                onPlayEnd();
            }
        });
        // The player is published before preparation so the skip helper and the progress task can
        // see it.
        rewardContext.mPlayer = rewardPlayer;
        player.setOnPreparedListener(new VideoPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(VideoPlayer videoPlayer) {
                if (rewardContext == null) {
                    return;
                }
                // The duration is known only from here on, and the top bar waits for it to be
                // above zero.
                rewardContext.mDurationMs = videoPlayer.getDuration();
                rewardContext.mIsPlayStarted = true;
                rewardContext.playCount++;
                // If the video is prepared while the ad is paused or after the end came, it stays
                // stopped, but its start is still reported and polling still begins.
                if (!rewardContext.mAdPaused && !rewardContext.mIsPlayEnded) {
                    videoPlayer.start();
                }
                if (rewardContext.mPlayerBridge != null) {
                    rewardContext.mPlayerBridge.onVideoPlayStart();
                }
                HandlerUtils.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
            }
        });
        player.setOnCompletionListener(new VideoPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(VideoPlayer videoPlayer) {
                if (rewardContext != null) {
                    // Completion counts as fully played, so the countdown reaches 0 even if the
                    // last poll fell short of the end.
                    rewardContext.mPlayedMs = rewardContext.mDurationMs;
                    onPlayEnd();
                }
            }
        });
        player.setOnErrorListener(new VideoPlayer.OnErrorListener() {
            @Override
            public boolean onError(VideoPlayer videoPlayer, int what, int extra) {
                if (rewardContext != null && rewardContext.mPlayerBridge != null) {
                    rewardContext.mPlayerBridge.onVideoPlayError(what, extra);
                }
                // Before the start, an error only reaches the bridge. After the start, the end
                // parts show though the video was not played out, and since this skips onPlayEnd,
                // the bridge hears no play end.
                if (rewardContext != null && rewardContext.mIsPlayStarted) {
                    rewardContext.notifyPlayEnd(); // the end shows (its close button), the video is not played out
                }
                return true;
            }
        });
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        // The view is added after the player exists, so the surface can be attached as soon as it
        // becomes available.
        playLayout.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        try {
            player.setDataSource(AdInfoUtils.getMaterialUrl(AdInfoUtils.getAdInfo(rewardContext.mAdTemplate)));
            // The listeners are set first, so no prepare or error callback is missed.
            player.prepareAsync();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            // A bad URL or data source fails here, before any start, so the page only reports an
            // error with zero codes.
            if (rewardContext.mPlayerBridge != null) {
                rewardContext.mPlayerBridge.onVideoPlayError(0, 0);
            }
        }
    }

    private void onPlayEnd() {
        // Completion and a skip both end here, and nothing runs once the context marks the play
        // ended.
        if (rewardContext == null || rewardContext.mIsPlayEnded) {
            return;
        }
        if (rewardContext.mPlayerBridge != null) {
            rewardContext.mPlayerBridge.onVideoPlayEnd();
        }
        RewardPageHelper.onPlayEnd(rewardContext);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is kept in a field so it can be released when the texture goes.
        surface = new Surface(surfaceTexture);
        if (rewardPlayer != null) {
            rewardPlayer.getPlayer().setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the texture view release its SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Polling stops before the context is released, so the task does not run against it
        // afterwards.
        HandlerUtils.removeCallbacks(progressTask);
        rewardContext.release();
        rewardPlayer = null;
    }
}
