package com.kwad.components.ad.splashscreen;

/** Hears a splash page's interaction views' state: the splash's state (see {@link SplashHelper}) and the action text. */
public interface SplashActionListener {
    void onStateChanged(int state);

    /** type 2: the text stands alone; otherwise it follows the action's prefix. */
    void onActionTextChanged(int type, String text);
}
