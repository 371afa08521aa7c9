// Stand-in for the Baidu Mobads ad SDK: XNativeView, the view that plays a feed ad's video.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private INativeVideoListener videoListener;
    private boolean muted;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        this.videoListener = listener;
    }

    public void setVideoMute(boolean muted) {
        this.muted = muted;
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    /** Without a video source there is nothing to play: the listener hears an error. */
    public void render() {
        if (videoListener != null && (item == null || item.getVideoUrl() == null)) {
            videoListener.onError();
        }
    }

    public void pause() {
        if (videoListener != null) {
            videoListener.onPause();
        }
    }
}
