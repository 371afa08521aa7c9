package com.kwad.components.offline.api.core.soloader;

/** Told how a component's native libraries (.so) load: the download starts, they are in place, or they failed with a code. */
public interface SoLoadListener {
    void onPreUpdate();

    void onLoaded();

    void onFailed(int code, Throwable error);
}
