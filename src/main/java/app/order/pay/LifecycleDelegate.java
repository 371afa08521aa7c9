/*
 * Implements PluginLifecycle by passing each host lifecycle event, with its arguments unchanged,
 * to the object returned by PayManager.getInstance(). Payment callbacks go to PayCallbackManager
 * instead. The delegate holds no state, so any rules on call order belong to those managers.
 */
package app.order.pay;

import app.plugin.callback.PayCallback;
import app.plugin.lifecycle.PluginLifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleDelegate implements PluginLifecycle {

    @Override
    public void attachApplication(final Application app) {
        PayManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void init(final android.content.Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void setupWithContext(android.app.Application app, android.content.Context context) {
        // setupWithContext maps onto PayManager's attach-base-context step, handing over both the
        // Application and the base Context.
        PayManager.getInstance().applicationAttachBaseContext(app, context);
    }

    @Override
    public void onActivityNewIntent(android.app.Activity activity, android.content.Intent newIntent) {
        PayManager.getInstance().activityOnNewIntent(activity, newIntent);
    }

    @Override
    public void setCallback(PayCallback callback) {
        // Callbacks are routed to PayCallbackManager, not PayManager, and passed through
        // unchanged.
        PayCallbackManager.getInstance().addCallback(callback);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PayManager.getInstance().activityOnStart(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PayManager.getInstance().activityOnStop(activity);
    }

    @Override
    public void onAppExit() {
        PayManager.getInstance();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are forwarded untouched, so any filtering by request
        // code happens in PayManager.
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }
}
