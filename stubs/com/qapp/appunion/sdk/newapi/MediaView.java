// Stand-in for the appunion ("Vigame") ad SDK's MediaView: the video view of a native video ad.
// It plays the ad's video URL in an android.widget.VideoView and reports the player's events.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.IOException;

public class MediaView extends FrameLayout {

    public interface VideoListener {
        void onPrepared();

        void onStart();

        void onCompletion();

        void onError(String error);
    }

    private final VideoView videoView;
    private MediaPlayer player;
    private VideoListener listener;
    private boolean voiceOpen = true;
    private boolean startWhenPrepared;

    public MediaView(Context context) {
        super(context);
        videoView = new IJKVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideo(String url, VideoListener videoListener) {
        listener = videoListener;
        // the video is ready once a player off screen has prepared it (the view prepares only when shown)
        MediaPlayer preload = new MediaPlayer();
        preload.setOnPreparedListener(mp -> {
            mp.release();
            if (listener != null) {
                listener.onPrepared();
            }
        });
        preload.setOnErrorListener((mp, what, extra) -> {
            mp.release();
            if (listener != null) {
                listener.onError("what=" + what + ",extra=" + extra);
            }
            return true;
        });
        try {
            preload.setDataSource(url);
            preload.prepareAsync();
        } catch (IOException | RuntimeException e) {
            preload.release();
            if (listener != null) {
                listener.onError(String.valueOf(e));
            }
        }
        videoView.setOnPreparedListener(mp -> {
            player = mp;
            applyVoice();
            if (startWhenPrepared) {
                start();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError("what=" + what + ",extra=" + extra);
            }
            return true;
        });
        videoView.setVideoPath(url);
    }

    /** Starts playback now, or as soon as the video is prepared. */
    public void prepare() {
        if (player == null) {
            startWhenPrepared = true;
        } else {
            start();
        }
    }

    private void start() {
        startWhenPrepared = false;
        videoView.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    public void setVoiceOpen(boolean open) {
        voiceOpen = open;
        applyVoice();
    }

    private void applyVoice() {
        if (player != null) {
            float volume = voiceOpen ? 1f : 0f;
            player.setVolume(volume, volume);
        }
    }

    public void release() {
        videoView.stopPlayback();
        player = null;
        listener = null;
    }
}
