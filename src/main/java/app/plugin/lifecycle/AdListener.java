/*
 * Ad listener contract: init, handler setter, load, show and click with String data, close, error
 * message and cancel.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AdHandlerBase;

public interface AdListener {
    void init();

    void setHandler(AdHandlerBase handler);

    void onLoad();

    void onShow(String impressionData);

    void onClick(String clickData);

    void onClose();

    void onError(String errorMessage);

    void cancel();
}
