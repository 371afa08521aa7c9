package app.analytics.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.eventlog.config.SdkManager;
import com.app.analytics.AnalyticsEventReporter;
import com.app.analytics2.AnalyticsInit;
import com.bridemex.SolarEngineAnalytics;

/**
 * The analytics hub: on its first start it loads the app's analytics adapters (ByteDance AppLog/BDConvert, Umeng,
 * Reyun SolarEngine), initializes each with the application, starts the channel hub that hands them the app's
 * channel, and from then on hands each activity's create, resume, pause and destroy to them while its active flag
 * is not 0 (a later start sets it again).
 */
public final class AnalyticsHub implements Application.ActivityLifecycleCallbacks {

    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    private final List<AnalyticsAdapter> adapters = new ArrayList<>();
    private volatile int activeFlag;

    private AnalyticsHub() {
    }

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    List<AnalyticsAdapter> getAdapters() {
        return adapters;
    }

    public synchronized void init() {
        activeFlag = 1;
        if (!adapters.isEmpty()) {
            return;
        }
        adapters.add(new AnalyticsInit());
        adapters.add(new AnalyticsEventReporter());
        adapters.add(new SolarEngineAnalytics());
        Application application = SdkManager.obtainInstance().getApplication();
        for (AnalyticsAdapter adapter : adapters) {
            adapter.init(application);
        }
        ChannelManager.obtain().init();
        application.registerActivityLifecycleCallbacks(this);
    }

    public void setActiveFlag(int flag) {
        activeFlag = flag;
    }

    public boolean isActive() {
        return activeFlag != 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (!isActive()) return;
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onCreate(activity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        if (!isActive()) return;
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (!isActive()) return;
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onPause(activity);
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (!isActive()) return;
        for (AnalyticsAdapter adapter : adapters) {
            adapter.onDestroy(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
