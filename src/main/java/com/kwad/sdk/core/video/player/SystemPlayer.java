/*
 * Adapts android.media.MediaPlayer to VideoPlayer. Each call goes straight to one MediaPlayer
 * created with this object, and its prepared, completion and error callbacks reach the listeners
 * through PlayerBase. MediaPlayer's state rules apply unchanged, so calls must follow its order:
 * data source, then prepareAsync, then start after the prepared event.
 */
package com.kwad.sdk.core.video.player;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

/** The system player: android.media.MediaPlayer behind the VideoPlayer calls. */
public class SystemPlayer extends PlayerBase {
    protected final MediaPlayer mediaPlayer = new MediaPlayer();

    public SystemPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> notifyPrepared());
        mediaPlayer.setOnCompletionListener(mp -> notifyCompletion());
        // The boolean goes back to MediaPlayer. False, which is also the answer when no error
        // listener is set, makes MediaPlayer go on to call its completion callback, so
        // notifyCompletion also fires after an unhandled error.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> notifyError(what, extra));
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void seekTo(long positionMs) {
        // The position is narrowed to the int milliseconds MediaPlayer takes; a value past
        // Integer.MAX_VALUE keeps only its low 32 bits.
        mediaPlayer.seekTo((int) positionMs);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // MediaPlayer's int result widens to long; it is -1 when no duration is available, as with
        // a live stream.
        return mediaPlayer.getDuration();
    }

    @Override
    public int getMediaPlayerType() {
        // Matches the code VideoPlayer documents for the system player.
        return 1;
    }
}
