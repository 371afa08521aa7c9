/*
 * Playback control: init, source, play, pause, an AdRenderer listener, and an int state.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AdRenderer;

public interface PlayerController {
    void init();

    void setSource(String source);

    void play();

    void pause();

    void setListener(AdRenderer listener);

    int getState();
}
