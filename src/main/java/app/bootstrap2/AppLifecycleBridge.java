package app.bootstrap2;

import app.plugin.lifecycle.LifecycleCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ad.headline.PluginManager2;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class AppLifecycleBridge implements LifecycleCallback {

    @Override
    public void attach(Application application) {
        PluginManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void init(Context context) {
        PluginManager2.getInstance().init();
    }

    @Override
    public void setup(Application base, Context context) {
        PluginManager2.getInstance().applicationAttachBaseContext(base);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PluginManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginManager2.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PluginManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onDestroy() {
        PluginManager2.getInstance();
    }
}
