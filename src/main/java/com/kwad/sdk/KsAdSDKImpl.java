/*
 * Runs the SDK's one-time setup under a lock, then serves the app context, app id, version and
 * debug flags that other parts read through the service registry. init registers services and
 * components first, then starts downloads, lifecycle tracking, crash handling and config, and
 * reads the action-report rules only after config is loaded. The initialized flag is set last, so
 * isInitialized turns true only after every step has returned. If a step throws, the flag stays
 * false and a later init call runs all steps again.
 */
package com.kwad.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.kwad.components.ad.api.RewardComponents;
import com.kwad.components.ad.reward.RewardVerifyNotifier;
import com.kwad.components.core.deviceid.DeviceIdComponent;
import com.kwad.components.core.plugin.CompoInvoker;
import com.kwad.library.solder.lib.PluginFileDownloader;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.actionreport.RuleManager;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DeviceUuidComponent;
import com.kwad.sdk.components.EgidComponents;
import com.kwad.sdk.context.BlockListManager;
import com.kwad.sdk.context.ContextManager;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.configreport.ReportConfigurator;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.crash.online.monitor.CrashMonitor;
import com.kwad.sdk.crash.storage.CrashDirs;
import com.kwad.sdk.installtips.InstallTipsManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.AdBrowseServiceImpl;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.service.api.AdResourceService;
import com.kwad.sdk.service.AdResourceServiceImpl;
import com.kwad.sdk.core.download.notification.DownloadNotificationManager;
import com.kwad.sdk.service.api.AppContextService;

/**
 * The SDK's init: sets the SDK context, registers its services, tracks the host's activities, and runs the
 * init calls of the SDK's parts (APK downloads and their notifications, context helpers, crash dirs, block monitor (default config), config, the rule-sampled action report, third-party SDK probe report, OAID, H5 package preload). Also the AppContextService it registers.
 */
public final class KsAdSDKImpl implements com.kwad.sdk.service.provider.AppContextService {

    /** The SDK build the request bodies carry (ApiRequest puts the same code). */
    public static final int API_VERSION_CODE = 3037605;

    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();

    /**
     * Volatile so isInitialized can read it without taking the init lock.
     */
    private volatile boolean initialized;
    private Context context;
    private String appId;
    /**
     * Boot-relative milliseconds from SystemClock.elapsedRealtime, not wall-clock time, so it is
     * only useful for measuring time since init.
     */
    private long initTimeMs;

    private KsAdSDKImpl() {
    }

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public synchronized void init(Context ctx, String id) {
        // A null context returns without setting the flag, so a later call with a context can
        // still initialize.
        if (initialized || ctx == null) {
            return;
        }
        initTimeMs = SystemClock.elapsedRealtime();
        // The application context is kept, so an activity passed in is not referenced by the
        // singleton.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appId = id;
        ServiceProvider.init(context);
        // Registered under both AppContextService interfaces, so a lookup by either type reaches
        // this object.
        ServiceProvider.put(AppContextService.class, this);
        ServiceProvider.put(com.kwad.sdk.service.provider.AppContextService.class, this);
        ServiceProvider.put(AdBrowseService.class, new AdBrowseServiceImpl());
        ComponentsManager.register(DeviceUuidComponent.class, new DeviceUuidComponent());
        ComponentsManager.register(RewardComponents.class, RewardVerifyNotifier.getInstance());
        DeviceIdComponent deviceIdComponent = new DeviceIdComponent();
        ComponentsManager.register(EgidComponents.class, deviceIdComponent);
        deviceIdComponent.init(context);
        PluginManager3.setCallback(new PluginFileDownloader());
        ServiceProvider.put(AdResourceService.class, new AdResourceServiceImpl(context));
        // Downloads get the application context, with the notification manager as their notifier;
        // until this line runs, startDownload returns null.
        DownloadManager.getInstance().init(context, new DownloadNotificationManager());
        InstallTipsManager.getInstance().registerStateListener();
        ContextManager.getInstance().setInitialized(true);
        // Activity tracking and the static application reference need an Application; a context
        // that is not one skips both.
        if (context instanceof Application) {
            ContextUtils2.setApplication((Application) context);
            ActivityLifecycleManager.getInstance().init((Application) context);
        }
        CrashDirs.init(context, null);
        CrashMonitor.reportCrashAsync(null);
        // Config must be loaded before the next lines read the action-report rules from it.
        ConfigHelper.initConfig(context);
        // One object serves as both the request config and the rule listener.
        ActionReportConfig actionReportConfig = new ActionReportConfig();
        RuleManager.getInstance().init(ConfigHelper.getConfigValue(DefaultConfigItems.ACTION_REPORT_RULES), actionReportConfig, actionReportConfig);
        BlockListManager.loadConfigAsync();
        ReportConfigurator.reportConfigAsync();
        OaidHelper.getOaid(context);
        H5PreloadManager.getInstance().init(context);
        CompoInvoker.initOC(context);
        // Set after every step, so callers never see true while setup is half done.
        initialized = true;
        Logger2.d("KsAdSDK", "init " + id);
    }

    public long getInitTimeMs() {
        return initTimeMs;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppName() {
        if (context == null) {
            return "";
        }
        // Returns the app label as text; before init there is no context and the name is empty.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    public String getApiVersion() {
        return String.valueOf(API_VERSION_CODE);
    }

    @Override
    public int getApiVersionCode() {
        return API_VERSION_CODE;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isDebugMode() {
        // Follows the host app's debuggable flag and is false before init; getReportFlag returns
        // the same value.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The host hands the SDK no limit-ad-tracking choice. */
    @Override
    public boolean isLimitAdTrack() {
        return false;
    }

    /** The SDK is built into the app (see api.loader.Wrapper): host contexts are not wrapped. */
    @Override
    public boolean isWrapEnabled() {
        return false;
    }

    @Override
    public boolean getReportFlag() {
        return isDebugMode();
    }
}
