/*
 * Shows an ad's video with a cover image drawn over a TextureView, and drives a VideoPlayer
 * through the inner Player, which tracks its own state: idle, preparing, paused once prepared,
 * playing and completed. startPlay prepares the material URL asynchronously and asks for a start.
 * Player remembers that request, starts when the player reports it is prepared, and tells the
 * listener onVideoPlayStart. The texture's surface is created and given to the player when the
 * texture becomes available, and released when the texture is destroyed or the view is released.
 */
package com.kwad.components.core.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.video.callback.VideoPlayCallback;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.player.PlayerFactory;
import com.kwad.sdk.core.video.player.VideoPlayer;
import com.kwad.sdk.core.video.videoview.VideoViewListener;

/**
 * An ad's video in a view: the cover, and the player's texture in its container. {@link #startPlay} prepares the
 * ad's video and starts it; the listener hears it start, complete or fail.
 */
public class BaseVideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    /**
     * Hears start, completion and errors; errors carry the player's what and extra, or 0, 0 for
     * failures found in this class.
     */
    protected final VideoViewListener videoViewListener;
    protected final Player player;
    protected final ImageView coverView;
    protected final FrameLayout playerContainer;
    @Nullable
    public VideoPlayCallback videoPlayCallback;
    /** Whether the ad's video is in the cache (it then starts however the network is). */
    public boolean isCached;
    /**
     * Set only by release in this class.
     */
    protected boolean isDestroyed;
    @Nullable
    private Surface surface;

    public BaseVideoView(Context context, AdTemplate adTemplate, @NonNull VideoViewListener videoViewListener) {
        super(context);
        mContext = context;
        mAdTemplate = adTemplate;
        mAdInfo = AdInfoUtils.getAdInfo(adTemplate);
        this.videoViewListener = videoViewListener;
        player = new Player(PlayerFactory.createPlayer(context, false, false, false, 0));
        playerContainer = new FrameLayout(context);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        playerContainer.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(playerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The texture fills the container, which fills this view; the cover, added after it, is
        // drawn above both.
        coverView = new ImageView(context);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Prepares the ad's video and starts it. */
    public void startPlay() {
        // Only from IDLE: a call while preparing or playing does nothing, and after an error
        // Player is IDLE again, so startPlay can retry.
        if (player.isIdle()) {
            prepareVideoPlay();
            // The cover is hidden before the video is ready, so the container shows while the
            // start waits for prepare.
            prepareStart();
            // The state is now PREPARING, or still IDLE if prepare threw, so start only records
            // startWhenPrepared; playback begins in onPrepared.
            player.start();
        }
    }

    /** Hands the ad's video to the player (once). */
    protected void prepareVideoPlay() {
        // Player.prepare ignores the call unless it is idle, which keeps this to once per prepare
        // cycle.
        player.prepare(AdInfoUtils.getMaterialUrl(mAdInfo));
    }

    /** The video takes the view: the cover goes. */
    protected void prepareStart() {
        coverView.setVisibility(View.GONE);
        playerContainer.setVisibility(View.VISIBLE);
    }

    /** No network: the cover stays, the listener hears the failure. */
    protected void handleNoNetwork() {
        coverView.setVisibility(View.VISIBLE);
        // Reported with what and extra both 0, as a failed prepare is.
        videoViewListener.onVideoPlayError(0, 0);
    }

    /** The player waits in the middle of the view; a click on it starts the video. */
    protected void showCenteredPlayer() {
        playerContainer.setVisibility(View.VISIBLE);
        // Each call replaces the previous click listener; a click starts playback at once if the
        // video is prepared, or else when prepare finishes.
        playerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareStart();
                player.start();
            }
        });
    }

    /** The view went off the screen: its video pauses. */
    protected void onNotVisible() {
        player.pause();
    }

    public void release() {
        // The Player returns to IDLE and drops any pending start; the surface is released after
        // the player.
        isDestroyed = true;
        player.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Each time the texture becomes available, a new Surface is made and given to the player;
        // onSurfaceTextureDestroyed releases it.
        surface = new Surface(surfaceTexture);
        player.videoPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            // The surface is detached from the player before it is released, so the player no
            // longer holds a released surface.
            player.videoPlayer.setSurface(null);
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /** The view's player and its state: idle until prepared, then started (playing), paused or completed. */
    protected final class Player {
        /**
         * PAUSED also means prepared but never started, because onPrepared sets it.
         */
        private static final int IDLE = 0;
        private static final int PREPARING = 1;
        private static final int PLAYING = 2;
        private static final int PAUSED = 3;
        private static final int COMPLETED = 4;
        private final VideoPlayer videoPlayer;
        private int state = IDLE;
        /**
         * A start asked for before prepare finished; onPrepared acts on it, and pause and release
         * clear it.
         */
        private boolean startWhenPrepared;

        Player(VideoPlayer videoPlayer) {
            this.videoPlayer = videoPlayer;
            videoPlayer.setOnPreparedListener(new VideoPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(VideoPlayer prepared) {
                    // Prepared is held as PAUSED, so the start below takes the branch that really
                    // starts the player.
                    state = PAUSED;
                    if (startWhenPrepared) {
                        start();
                    }
                }
            });
            videoPlayer.setOnCompletionListener(new VideoPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(VideoPlayer completed) {
                    // COMPLETED lets restart seek to 0 first; a plain start from here calls
                    // videoPlayer.start without seeking.
                    state = COMPLETED;
                    videoViewListener.onVideoPlayCompleted();
                }
            });
            videoPlayer.setOnErrorListener(new VideoPlayer.OnErrorListener() {
                @Override
                public boolean onError(VideoPlayer failed, int what, int extra) {
                    // Back to IDLE, so startPlay can prepare again.
                    state = IDLE;
                    videoViewListener.onVideoPlayError(what, extra);
                    return true;
                }
            });
        }

        void prepare(String url) {
            // Only from IDLE: one data source per cycle.
            if (state != IDLE) {
                return;
            }
            try {
                videoPlayer.setDataSource(url);
                videoPlayer.prepareAsync();
                // The state moves to PREPARING only if prepareAsync returns; on an exception it
                // stays IDLE and the listener gets 0, 0.
                state = PREPARING;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                videoViewListener.onVideoPlayError(0, 0);
            }
        }

        public boolean isIdle() {
            return state == IDLE;
        }

        public boolean isPaused() {
            return state == PAUSED;
        }

        public boolean isCompleted() {
            return state == COMPLETED;
        }

        /** Starts the video, or once it is prepared. */
        public void start() {
            // Before prepare finishes only the wish is stored, e.g. startPlay: prepare makes it
            // PREPARING, start sets startWhenPrepared, onPrepared makes it PAUSED and calls start,
            // which makes it PLAYING.
            if (state == PREPARING || state == IDLE) {
                startWhenPrepared = true;
                return;
            }
            // PAUSED or COMPLETED starts the player and reports onVideoPlayStart once; when
            // already PLAYING, nothing happens and nothing is reported.
            if (state != PLAYING) {
                videoPlayer.start();
                state = PLAYING;
                videoViewListener.onVideoPlayStart();
            }
        }

        public void pause() {
            // Only a playing video is paused, but the pending start is dropped in every state, so
            // a pause during prepare keeps the video from starting when it is ready.
            if (state == PLAYING) {
                videoPlayer.pause();
                state = PAUSED;
            }
            startWhenPrepared = false;
        }

        /** Plays the video again from its start. */
        public void restart() {
            // From COMPLETED it seeks to 0 and becomes PAUSED, so start plays from the beginning;
            // from any other state this is a plain start.
            if (state == COMPLETED) {
                videoPlayer.seekTo(0);
                state = PAUSED;
            }
            start();
        }

        void release() {
            videoPlayer.release();
            // The state returns to IDLE even though the VideoPlayer itself is released.
            state = IDLE;
            startWhenPrepared = false;
        }
    }
}
