package app.lifecycle.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.plugin.lifecycle.AppCallback;

/**
 * The AppCallback that com.app.registry.ProviderRegistry registers. Nothing in the tree reads that registry or shows what the steps
 * hand on to, so each step does nothing.
 */
public class LifecycleServiceImpl implements AppCallback {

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
