package com.kwad.components.ad.push;

/** Whether a push ad is on screen now; a second one waits until it has gone. */
public final class PushAdHelper {
    private static final PushAdHelper INSTANCE = new PushAdHelper();
    private volatile boolean showing;

    private PushAdHelper() {
    }

    public static PushAdHelper getInstance() {
        return INSTANCE;
    }

    public void onPushShow() {
        showing = true;
    }

    public void onPushClose() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
