// Stand-in for the appunion ("Vigame") ad SDK's IJKVideoView (an ijkplayer view): a VideoView with the
// members the reward video calls.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.VideoView;

public class IJKVideoView extends VideoView {
    private String path;

    public IJKVideoView(Context context) {
        super(context);
    }

    @Override
    public void setVideoPath(String path) {
        this.path = path;
        super.setVideoPath(path);
    }

    public void seekTo(long position) {
        seekTo((int) position);
    }

    public void stop() {
        stopPlayback();
    }

    public boolean isShow() {
        return isShown();
    }

    public long getCurrentProgress() {
        return getCurrentPosition();
    }

    /** The frame at the current position, or null when it cannot be read. */
    public Bitmap decodeFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path, new java.util.HashMap<String, String>());
            return retriever.getFrameAtTime(getCurrentPosition() * 1000L);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
