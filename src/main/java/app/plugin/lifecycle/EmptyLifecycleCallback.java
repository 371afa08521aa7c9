package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** Lifecycle steps that do nothing, for a registered GameCallback or AppCallback that has nothing to hand them on to. */
public abstract class EmptyLifecycleCallback implements GameCallback, AppCallback {

    @Override
    public void attach(Application application) {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void setup(Application application, Context context) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onDestroy() {
    }
}
