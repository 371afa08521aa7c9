/*
 * Download contract: init, ADInitListener setter, start, error message, pause, resume and cancel.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.ADInitListener;

public interface DownloadCallback {
    void init();

    void setListener(ADInitListener listener);

    void onStart();

    void onError(String errorMessage);

    void onPause();

    void onResume();

    void cancel();
}
