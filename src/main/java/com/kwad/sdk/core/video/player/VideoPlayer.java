package com.kwad.sdk.core.video.player;

import android.view.Surface;

import java.io.IOException;

/** A video player as PlayerFactory hands it out: a data source, a surface, and the playback calls. */
public interface VideoPlayer {

    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

    interface OnErrorListener {
        boolean onError(VideoPlayer player, int what, int extra);
    }

    void setDataSource(String path) throws IOException;

    void setSurface(Surface surface);

    void setLooping(boolean looping);

    void setVolume(float left, float right);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long positionMs);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    /** 1: the system MediaPlayer, 2: the KS player. */
    int getMediaPlayerType();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
