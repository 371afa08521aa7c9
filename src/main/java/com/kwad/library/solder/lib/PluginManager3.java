/*
 * Lazily builds one plugin-loading stack and exposes it through a singleton. init reads the static
 * PluginCallback once to fill a LoaderConfig with the retry count, background flag and thread
 * pool. It then wires a loader, an installer and a file store into a PluginManager2 and sets
 * mHasInit, and getConfig throws until that has happened. preload, findPlugin and loadAsync each
 * trigger init first. loadAsync wraps the task's listener so that each failure cancels the task
 * and reschedules it on the UI thread until its retry budget is spent.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import com.kwad.library.solder.lib.base.Installer;
import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.DefaultRetryPolicy;
import com.kwad.library.solder.lib.ext.LoaderConfig;
import com.kwad.library.solder.lib.ext.LoaderConfig.LoaderConfigBuilder;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 插件管理
 */
public final class PluginManager3 {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile PluginManager3 instance;

    /**
     * Read once by init to build the config and again on every download, so setting it after init
     * changes download reporting but not the config already built.
     */
    @Nullable
    private static PluginCallback callback;
    /**
     * Keyed by each pool thread's name as it was before the factory renamed it; the value is
     * always 1.
     */
    private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);
    private PluginManager2 loader;

    private volatile boolean mHasInit = false;
    private PluginManager3() {
    }

    public static PluginManager3 getInstance() {
        if (instance == null) {
            synchronized (PluginManager3.class) {
                if (instance == null) {
                    instance = new PluginManager3();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    /**
     * Returns false rather than throwing on any failure, including a null key, which
     * ConcurrentHashMap rejects with a NullPointerException.
     */
    public static boolean hasThreadName(String string) {
        try {
            Map<String, Integer> threadNames = PluginManager3.threadNames;
            return threadNames != null && threadNames.containsKey(string);
        } catch (Throwable unused) {
            return false;
        }
    }

    public static PluginCallback getCallback() {
        return callback;
    }

    public static void setCallback(PluginCallback callback) {
        PluginManager3.callback = callback;
    }

    /**
     * ThreadPoolExecutor throws IllegalArgumentException when poolSize is negative or above the
     * fixed maximum of 3, so the callback's core size must lie in 0..3. The queue is unbounded, so
     * queued work waits instead of being rejected.
     */
    private static ExecutorService newThreadPool(int poolSize) {
        return new ThreadPoolExecutor(poolSize, 3,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread result = new Thread(r);
                        try {
                            String threadName = result.getName();
                            // If renaming or recording fails, the failure is logged and the thread
                            // is still returned unchanged.
                            result.setName(threadName + StringDecryptKt.decrypt(new byte[]{}, 55));
                            // Stores the default name taken before the suffix was appended, so
                            // hasThreadName matches that name and not the final one.
                            getThreadNames().put(threadName, 1);
                        } catch (Throwable t) {
                            PluginLog.logMessage(StringDecoder.decode(new byte[]{}, 75), Log2.stackTraceOf(t));
                        }
                        return result;
                    }
                });
    }

    /**
     * The synchronized modifier plus the mHasInit check make repeated or concurrent calls build
     * the stack only once. With no callback set it uses one retry, background disabled and core
     * pool size 0.
     */
    private synchronized void init(final Context context) {
        if (mHasInit) {
            return;
        }
        LoaderConfigBuilder builder = new LoaderConfigBuilder()
                .setRootName(StringDecryptKt.decrypt(new byte[]{56, 53, 122, 54, 109, 47, 97, 54, 10}, 212))
                .setRetryCount(callback != null ? callback.getMaxRetryCount() : 1)
                .setDebugEnabled(false)
                .setBackgroundEnabled(callback != null && callback.isBackgroundEnabled())
                .setExecutor(newThreadPool(callback != null ? callback.getCorePoolSize() : 0))
                .setCorePoolSize(callback != null ? callback.getCorePoolSize() : 0);

        final LoaderConfig config = builder.build();

        //初始化一些实现类
        DefaultPluginLoader defaultLoader = new DefaultPluginLoader(context);
        FilePluginStore pluginStore = new FilePluginStore(context, config);
        Installer installer = new PluginInstaller(context);
        // Runs for each downloaded file and accepts it silently when no callback is set. A
        // throwing callback is reported through onFileError and turned into an UpdateError with
        // code 2010. loadAsync waits one second before retrying when the task's recorded error is
        // an UpdateError.
        installer.setDownloadCallback(new Installer.DownloadCallback() {
            @Override
            public final void onDownloaded(PluginTask task, File file) throws PluginError.UpdateError {
                if (callback != null) {
                    try {
                        callback.onFileDownloaded(task.getDownloadUrl(), file);
                    } catch (Throwable th) {
                        callback.onFileError(task.getDownloadUrl(), th);
                        throw new PluginError.UpdateError(th.getMessage(), 2010);
                    }
                }
            }
        });

        loader = new PluginManager2(defaultLoader, installer, pluginStore, config, new DefaultRetryPolicy());
        // Written last, after loader is assigned, so a caller that reads mHasInit as true without
        // the lock also sees the loader.
        mHasInit = true;
    }

    private PluginManager2 getLoader() {
        return loader;
    }

    /**
     * Initialises if needed, then queues on the config executor a job that removes the stored file
     * for pluginName and swallows any failure. If the manager was never initialised and context is
     * null, getConfig throws a RuntimeException here.
     */
    public final void preload(Context context, final String pluginName) {
        if (!mHasInit && context != null) {
            init(context);
        }
        if (getConfig() != null
                && getConfig().getExecutor() != null) {
            getConfig().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        getLoader()
                                .getStorage()
                                .removePluginFile(pluginName);
                    } catch (Throwable th) {
                        Log2.stackTraceOf(th);
                    }
                }
            });
        }
    }

    /**
     * Returns null when no context was available to initialise; otherwise it asks the loader for
     * an already loaded plugin with this id.
     */
    @Nullable
    public final PluginBase findPlugin(Context context, String pluginId) {
        if (!mHasInit && context != null) {
            init(context);
        }
        return loader != null ? loader.getLoader().getLoadedPlugin(pluginId) : null;
    }

    /**
     * Throws a RuntimeException before init. PluginBase's constructor calls this, so plugins can
     * only be created after the manager is initialised.
     */
    public final LoaderConfig getConfig() {
        if (!mHasInit) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 147));
        }
        return getLoader().getConfig();
    }


    /**
     * Unlike preload and findPlugin, this calls init unconditionally; init itself returns early
     * once set up.
     */
    public final <P extends PluginBase, R extends PluginTask<P>> void loadAsync(Context context,
                                                                                @NonNull final R task,
                                                                                PluginListener2<P, R> listener) {
        init(context);
        // setMaxRetry ignores values below 1, so a non-positive configured count leaves the task's
        // default of 0.
        task.setMaxRetry(getLoader().getConfig().getRetryCount());
        task.setListener(new PluginTaskCallback<P, R>(listener, new PluginListener2.ListenerAdapter<>()) {
            @Override
            public final void onError(final R r, PluginError pluginError) {
                super.onError(r, pluginError);
                PluginLog.logMessage(StringDecoder.decode(new byte[]{}, 151),
                        StringDecryptKt.decrypt(new byte[]{}, 42) + pluginError.getCode()
                                + StringDecoder.decode(new byte[]{}, 49) + pluginError.getMessage());
                getLoader().cancelTask(r);
                // The delay is 1000 ms when the recorded error is an UpdateError and 0 for every
                // other error.
                final boolean delay = r.getError() instanceof PluginError.UpdateError;
                HandlerUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        // With maxRetry 1, the first error makes retryCount 1 and restarts the
                        // task. The second error makes it 2, retry returns false and the task
                        // stays stopped.
                        if (r.retry()) {
                            getLoader().startTask(r, 16);
                        }
                    }
                }, delay ? 1000L : 0L);
            }
        });
        getLoader().startTask(task, 16);
    }

    /**
     * Host hooks used by init and by the download callback. getCorePoolSize must return a value
     * from 0 to 3 for the pool constructor to accept it.
     */
    public interface PluginCallback {
        void onFileDownloaded(String url, File file);

        void onFileError(String url, Throwable th);

        boolean isBackgroundEnabled();

        int getCorePoolSize();

        int getMaxRetryCount();
    }
}
