/*
 * Declares the callbacks a host passes to a plug-in service: application attach and setup,
 * activity lifecycle and new-intent events, activity results, the pay callback and app exit.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.plugin.callback.PayCallback;

/** The lifecycle calls the host forwards to a plug-in service (app.order.pay.LifecycleDelegate). */
public interface PluginLifecycle {
    void attachApplication(Application app);

    void init(Context context);

    /**
     * Receives the application and a separate context together, unlike attachApplication and init,
     * which each take only one.
     */
    void setupWithContext(Application app, Context context);

    void onActivityNewIntent(Activity activity, Intent newIntent);

    /**
     * Hands over the callback that receives the pay steps.
     */
    void setCallback(PayCallback callback);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onAppExit();

    /**
     * Receives the request code, result code and returned intent of an activity result.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
