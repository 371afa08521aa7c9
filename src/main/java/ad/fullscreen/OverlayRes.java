package ad.fullscreen;

import com.mqa.jdsjzh.R;

/** Resources of the feed ad that NativeFeedOverlay shows over the splash. */
public final class OverlayRes {

    private OverlayRes() {
    }

    public static final class layout {
        public static final int overlay = R.layout.feed_overlay;
    }

    public static final class id {
        public static final int content = R.id.content;
    }
}
