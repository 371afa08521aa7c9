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
    public void onApplicationCreate(Application application) {
        PluginManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void init(Context context) {
        PluginManager2.getInstance().init();
    }

    @Override
    public void onApplicationAttachBaseContext(Application base, Context context) {
        PluginManager2.getInstance().applicationAttachBaseContext(base);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PluginManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
        PluginManager2.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PluginManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onPrepare() {
        PluginManager2.getInstance();
    }
}
