package com.kwad.components.core.offline.api.tk;

/** Told when the TK engine has loaded: where its .so and plugin came from (1 built in, 2 downloaded) and the load times. */
public interface LoadListener {
    void onLoadResult(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
