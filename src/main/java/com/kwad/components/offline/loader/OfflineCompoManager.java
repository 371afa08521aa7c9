/*
 * Loads one offline component through the inherited OfflineCompoLoader flow and wires it into the
 * SDK once it is ready. initOfflineCompo records a start time and then starts the inherited init;
 * the getters supply the identifiers and addresses that flow uses. When a component arrives,
 * loadTkCompo initializes it, registers a TkComponentsImpl under ComponentInterface, sets the
 * initialized flag, notifies listeners with source codes and timings, and reports metrics.
 * Listeners added after that point get an immediate replayed callback instead.
 */
package com.kwad.components.offline.loader;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.SystemClock;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.ComponentInterface;
import com.kwad.components.core.offline.api.tk.LoadListener;
import com.kwad.components.core.plugin.CompoInvoker;
import com.kwad.components.core.plugin.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.device.DeviceUtils;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ExecutorUtils;
import com.u.boh.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 离线包引擎加载管理类
 */
public final class OfflineCompoManager extends OfflineCompoLoader {
    /**
     * Set only by initOfflineCompo; if that never ran, it stays 0, so offlineLoadTime becomes the
     * time since device boot.
     */
    private static long startTimeMs;
    /**
     * Copy-on-write lets notifyListeners iterate while other threads add or remove listeners,
     * without a ConcurrentModificationException.
     */
    private final List<LoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after the component is registered; addListener reads it to decide whether
     * to replay a result.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * INSTANCE is built when this holder class is first touched, so JVM class initialization makes
     * creation lazy and thread-safe.
     */
    public static final class SingletonHolder {
        private static final OfflineCompoManager INSTANCE = new OfflineCompoManager();

        public static OfflineCompoManager get() {
            return INSTANCE;
        }
    }

    @Override
    public final String getTag() {
        return StringDecryptKt.decryptString(new byte[]{}, 113);
    }

    @Override
    public final boolean isEnabled() {
        return DeviceUtils.isSupported();
    }

    public static OfflineCompoManager getInstance() {
        return SingletonHolder.get();
    }

    private OfflineCompoManager() {
    }

    @InvokeBy(invokerClass = CompoInvoker.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Captured before the inherited init so the offline load time covers the whole download
        // and load done by the base loader.
        startTimeMs = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public final String getDownloadUrl() {
        return StringDecryptKt.decryptString(new byte[]{}, 17);
    }

    @Override
    public final String getPatchUrl() {
        return StringDecryptKt.decryptString(new byte[]{}, 95);
    }

    @Override
    public final String getMd5() {
        return StringDecoder.decode(new byte[]{}, 228);
    }

    @Override
    public final String getCompoName() {
        return StringDecoder.decode(new byte[]{}, 168);
    }

    @Override
    public final String getVersion() {
        return StringDecryptKt.decryptString(new byte[]{}, 53);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecryptKt.decryptString(new byte[]{}, 26);
    }

    @Override
    public final void onComponentLoaded(Context context, final boolean z, final IOfflineCompo iOfflineCompo) {
        // A component that is not an ITkOfflineCompo throws ClassCastException here, and nothing
        // in this method catches it.
        final ITkOfflineCompo iTkOfflineCompo = (ITkOfflineCompo) iOfflineCompo;
        loadTkCompo(context, z, iTkOfflineCompo);
    }

    public final void removeListener(LoadListener loadListener) {
        // A null listener, or one that was never added, changes nothing.
        if (loadListener == null) {
            return;
        }
        this.listeners.remove(loadListener);
    }

    public final void addListener(LoadListener loadListener) {
        if (loadListener == null) {
            return;
        }
        try {
            // A late listener gets sources 1/1 and zero times at once. If that call throws, the
            // catch skips the add, so the listener is never registered.
            if (this.initialized.get()) {
                loadListener.onLoadResult(1, 1, 0, 0);
            }
            this.listeners.add(loadListener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        // Each listener's exception is reported and does not stop the others from being called.
        for (LoadListener loadListener : this.listeners) {
            try {
                loadListener.onLoadResult(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    private void loadTkCompo(Context context, final boolean offlineSourceFlag, ITkOfflineCompo iTkOfflineCompo) {
        final long loadStartTime = SystemClock.elapsedRealtime();
        // For example, startTimeMs 1000 and now 4500 give 3500 ms from initOfflineCompo to this
        // callback.
        final long offlineLoadTime = SystemClock.elapsedRealtime() - startTimeMs;
        iTkOfflineCompo.init(context, new TkInitParams(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean soSourceFlag) {
                try {
                    TkComponentsImpl tkComponents = new TkComponentsImpl(iTkOfflineCompo);
                    ComponentsManager.register(ComponentInterface.class, tkComponents);
                    // Set after registration, so a replayed callback only happens once
                    // ComponentInterface resolves to the component.
                    OfflineCompoManager.this.initialized.set(true);

                    // A true flag maps to 2 and false to 1; the replay in addListener always
                    // reports 1 for both.
                    int soSource = soSourceFlag ? 2 : 1;
                    int offlineSource = offlineSourceFlag ? 2 : 1;
                    OfflineCompoManager.this.notifyListeners(soSource, offlineSource,
                            SystemClock.elapsedRealtime() - loadStartTime, offlineLoadTime);

                    // State 3 is sent with timings. soLoadTime is read again here, so it can be
                    // slightly larger than the value passed to listeners.
                    TkLoggerReporter.get().reportTKSOLoad(StringDecryptKt.decryptString(new byte[]{}, 237), new TKDownloadMsg()
                            .setDownloadState(3)
                            .setOfflineLoadTime(offlineLoadTime)
                            .setSoLoadTime(SystemClock.elapsedRealtime() - loadStartTime)
                            .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - KsAdSDKImpl.get().getInitTimeMs())
                            .setThreadPoolCoreSize(PluginManager3.getInstance().getConfig().getCorePoolSize())
                            .setOfflineSource(offlineSource)
                            .setSoSource(soSource)
                            .toJson());

                    OfflineCompoManager.this.reportLoaded();
                    // setRequestParams runs on the executor rather than inside the init callback.
                    ExecutorUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            tkComponents.setRequestParams();
                        }
                    });
                } catch (Throwable th) {
                    // A failure here skips the remaining steps, so later listeners or reports may
                    // never fire.
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int errorCode) {
                // On error, only the code is reported. Listeners are not notified and initialized
                // stays false.
                OfflineCompoManager.this.reportErrorCode(errorCode);
            }
        });
    }
}
