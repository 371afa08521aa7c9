/*
 * Player contract: init, video URL, AdRenderer, an int position, and prepared and complete
 * notices.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AdRenderer;

public interface PlayerCallback {
    void init();

    void setUrl(String videoUrl);

    void setRenderer(AdRenderer adRenderer);

    int getPosition();

    void onPrepared();

    void onComplete();
}
