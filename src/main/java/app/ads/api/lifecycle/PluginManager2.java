package app.ads.api.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.binding.util.ProcessUtils;
import app.plugin.ReportSender;
import app.plugin.lifecycle.AppInitCallback;
import app.plugin.lifecycle.LifecycleCallback;
import app.plugin.lifecycle.ShareCallback;
import com.bridemex.registry.ModuleRegistry;

/**
 * Hands the application's lifecycle to the app's {@link ModuleInitializer}s, highest priority first.
 * The modules are the classes named in {@link #MODULES}; a name whose class is not in the build is skipped.
 * The lifecycle callbacks registered in {@link ModuleRegistry} (the ad hub's bridge) get the same steps; its
 * ShareCallback (the analytics service) is handed to the plug-in's ReportSender and gets its attach and create steps
 * at the start step, once the key-value store it reads is up. The app-init services registered in
 * com.lorveno.ProviderRegistry (the social channels' service) get the setup step here and their attach and init
 * steps at the start step. From the start step on, each activity's steps go to their activity hooks.
 */
public final class PluginManager2 {

    static final String[] MODULES = {
            "com.app.startup.AppStartupInitializer",
            "com.kx.tg.StartupModule",
            "app.activity.tracker.AdaptInitializer",
            "com.bridemex.telronor.StartupInitializer",
            "com.evmera.ads.AdSdkInitializer",
            "app.image.glide.adapter.ImageLibInitializer",
            "app.logging2.LogStartupTask",
            "com.torvelia.overlay.StartupInitializer",
            "com.talmetec.bridge.SecondaryAppInitializer",
            "com.belvelor.session.BootstrapInitializer",
            "com.v.aro.BasicAppInitializer",
            "com.plugin.startup.LocationPlugin",
            "com.mibevo.SettingsPlugin",
    };

    private static final PluginManager2 INSTANCE = new PluginManager2();

    private final List<ModuleInitializer> modules = new ArrayList<>();
    private final List<LifecycleCallback> callbacks = new ArrayList<>();
    private final List<ShareCallback> shareCallbacks = new ArrayList<>();
    private final List<AppInitCallback> appInitCallbacks = new ArrayList<>();
    private boolean mainProcess;

    public static PluginManager2 getInstance() {
        return INSTANCE;
    }

    List<ModuleInitializer> getModules() {
        return modules;
    }

    /** Loads the modules and runs their attach and context steps. */
    public synchronized void init(Application application, Context context, String tag) {
        if (modules.isEmpty()) {
            for (String name : MODULES) {
                try {
                    modules.add((ModuleInitializer) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | LinkageError e) {
                    // not in this build
                }
            }
            Collections.sort(modules, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
            SparseArray<Object> registered = new ModuleRegistry().getMap().get(LifecycleCallback.class);
            for (int i = 0; registered != null && i < registered.size(); i++) {
                callbacks.add((LifecycleCallback) registered.valueAt(i));
            }
            SparseArray<Object> shared = new ModuleRegistry().getMap().get(ShareCallback.class);
            for (int i = 0; shared != null && i < shared.size(); i++) {
                shareCallbacks.add((ShareCallback) shared.valueAt(i));
            }
            SparseArray<Object> appInit = new com.lorveno.ProviderRegistry().getMap().get(AppInitCallback.class);
            for (int i = 0; appInit != null && i < appInit.size(); i++) {
                appInitCallbacks.add((AppInitCallback) appInit.valueAt(i));
            }
            if (!shareCallbacks.isEmpty()) {
                ReportSender.shareCallback = shareCallbacks.get(0);
            }
        }
        mainProcess = !ProcessUtils.INSTANCE.isDifferentPackage(application, ProcessUtils.INSTANCE.getProcessName());
        for (ModuleInitializer module : modules) {
            module.onAttach(application);
        }
        for (ModuleInitializer module : modules) {
            module.initWithContext(application, context, mainProcess);
        }
        for (LifecycleCallback callback : callbacks) {
            callback.setup(application, context);
        }
        for (AppInitCallback callback : appInitCallbacks) {
            callback.setup(application, context);
        }
    }

    /** Runs the modules' SDK step, then their start step. */
    public void onStart(Application application) {
        for (ModuleInitializer module : modules) {
            module.initSdk(application, mainProcess);
        }
        for (ModuleInitializer module : modules) {
            module.onAppStart(application);
        }
        for (LifecycleCallback callback : callbacks) {
            callback.attach(application);
        }
        for (AppInitCallback callback : appInitCallbacks) {
            callback.attach(application);
            callback.init(application);
        }
        for (ShareCallback callback : shareCallbacks) {
            callback.applicationAttachBaseContext(application, application);
            callback.applicationOnCreate(application);
        }
        application.registerActivityLifecycleCallbacks(new ActivityHooks());
    }

    /** Hands each activity's steps to the registered callbacks' activity hooks. */
    private final class ActivityHooks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (LifecycleCallback callback : callbacks) {
                callback.onActivityCreated(activity);
            }
            for (AppInitCallback callback : appInitCallbacks) {
                callback.onActivityCreated(activity);
            }
            for (ShareCallback callback : shareCallbacks) {
                callback.activityOnCreate(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (LifecycleCallback callback : callbacks) {
                callback.onActivityStarted(activity);
            }
            for (AppInitCallback callback : appInitCallbacks) {
                callback.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (LifecycleCallback callback : callbacks) {
                callback.onActivityResumed(activity);
            }
            for (AppInitCallback callback : appInitCallbacks) {
                callback.onActivityResumed(activity);
            }
            for (ShareCallback callback : shareCallbacks) {
                callback.activityOnResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (LifecycleCallback callback : callbacks) {
                callback.onActivityPaused(activity);
            }
            for (AppInitCallback callback : appInitCallbacks) {
                callback.onActivityPaused(activity);
            }
            for (ShareCallback callback : shareCallbacks) {
                callback.activityOnPause(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (ShareCallback callback : shareCallbacks) {
                callback.activityOnDestroy(activity);
            }
        }
    }

    /** ModuleInitializer has no memory or termination hook, so these hand on to no module. */
    public void onLowMemory(Application application) {
    }

    public void onTerminate(Application application) {
    }

    public void onTrimMemory(Application application, int level) {
    }
}
