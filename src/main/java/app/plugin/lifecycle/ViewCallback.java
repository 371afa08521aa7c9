/*
 * View contract: attach an Application, put keyed Object values, return a View, init, set a tag,
 * and set a SubscriberHandler.
 */
package app.plugin.lifecycle;

import android.app.Application;
import android.view.View;

import app.plugin.sdk.core.bridge.model.SubscriberHandler;

public interface ViewCallback {
    void attach(Application application);
    void put(String tagAttr, Object opacityVer);

    View getView();

    void init();

    void setTag(String tag);

    void setErrorListener(SubscriberHandler errorListener);
}
