/*
 * Lifecycle contract with the eight methods of AppCallback plus onFinish, which hands over an
 * OnFinishListener.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.plugin.sdk.core.bridge.model.OnFinishListener;

public interface AppLifecycleCallback {
    void attach(Application application);

    void init(Context context);


    void setup(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();

    /**
     * The only member here that takes a listener instead of an Application, Context or Activity.
     */
    void onFinish(OnFinishListener listener);
}
