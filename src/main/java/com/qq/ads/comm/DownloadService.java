/*
 * Runs an Android service that hands its lifecycle callbacks to an SVSD delegate, which it gets
 * from the SdkManager plugin factory only once the SDK is initialized. Binding creates the
 * delegate on the calling thread, while start commands trigger creation on SdkManager.executor.
 * Until that creation finishes, start requests wait in pendingCommands. A main-looper task then
 * calls the delegate's onCreate, replays the queue in order and only then publishes the delegate.
 * Callbacks that arrive while the delegate is null are dropped or use the base Service behaviour.
 */
package com.qq.ads.comm;

import app.util.codec.StringDecryptKt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

import java.util.LinkedList;

/**
 * notice:
 * 若自行期望进入 APP 下载列表页，需要通过 {@link #enterAPPDownloadListPage(Context)} 进入；
 */
public class DownloadService
        extends Service {
    // 异步加载代理开始后置为 true，避免重复提交
    public boolean loadingDelegate = false;
    /**
     * Stays null until creation fully succeeds, and every forwarding callback checks it first.
     */
    public SVSD delegate;
    /**
     * Start requests are added here by onStartCommand and drained by the posted task; both run on
     * the main thread, so no lock guards this list.
     */
    public LinkedList<StartCommand> pendingCommands = new LinkedList();

    /**
     * Builds a start intent carrying the SDK app id as an extra plus an action, and hands it to
     * this service; a null context is only logged.
     */
    public static void enterAPPDownloadListPage(Context context) {
        if (context == null) {
            GDTLogger.e(StringDecryptKt.decryptString(new byte[] {}, 60));
            return;
        }
        Intent enterAppDownloadListPage = new Intent(context, DownloadService.class);
        enterAppDownloadListPage.putExtra(
                StringDecryptKt.decryptString(new byte[] {}, 159),
                SdkManager.getInstance()
                        .getAppId());
        enterAppDownloadListPage.setAction(
                StringDecryptKt.decryptString(new byte[] {}, 31));
        context.startService(enterAppDownloadListPage);
    }

    /**
     * Returns true only when a usable delegate exists on return, and false if the SDK is not
     * initialized yet. The async branch always returns false, even after scheduling creation, so
     * callers must queue their work.
     */
    public final boolean ensureDelegate(boolean sync) {
        if (delegate != null) {
            return true;
        }
        SdkManager _sdkManager = SdkManager.getInstance();
        if (!_sdkManager.isInitialized()) {
            return false;
        }
        // 同步创建代理
        if (sync) {
            // Any Throwable from the factory lookup or from onCreate is logged and reported as
            // false.
            try {
                delegate = _sdkManager.getPluginManager()
                        .getPOFactory()
                        .getAPKDownloadServiceDelegate(this);
                delegate.onCreate();
                return true;
            } catch (Throwable t) {
                GDTLogger.w(StringDecoder.decode(new byte[] {}, 151),
                        t);
                return false;
            }
        // 异步创建代理，创建完成前的启动命令先排队
        } else {
            // After the first async request, later async calls return false without submitting
            // again, until the delegate is set and the check above returns early.
            if (loadingDelegate) {
                return false;
            }
            loadingDelegate = true;
            SdkManager.executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        final SVSD apkDownloadServiceDelegate =
                                _sdkManager.getPluginManager()
                                        .getPOFactory()
                                        .getAPKDownloadServiceDelegate(DownloadService.this);
                        // When the factory yields null, the method returns without posting, so
                        // queued commands stay in pendingCommands.
                        if (apkDownloadServiceDelegate == null) {
                            GDTLogger.w(StringDecryptKt.decryptString(new byte[] {},
                                    160));
                            return;
                        }
                        // Posting to the main looper runs onCreate, the replay and the assignment
                        // on the same thread that adds to pendingCommands.
                        new Handler(
                                Looper.getMainLooper()).post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        apkDownloadServiceDelegate.onCreate();
                                        StartCommand pendingCommand;
                                        // Replays in arrival order: start ids 1 then 2 queued are
                                        // delivered to the delegate as 1 then 2.
                                        while ((pendingCommand = pendingCommands.poll()) != null) {
                                            apkDownloadServiceDelegate.onStartCommand(
                                                    StartCommand.getIntent(pendingCommand),
                                                    StartCommand.getFlags(pendingCommand),
                                                    StartCommand.getStartId(pendingCommand));
                                        }
                                        // Assigned only after the replay, so later onStartCommand
                                        // calls reach the delegate directly and never overtake
                                        // queued ones.
                                        delegate = apkDownloadServiceDelegate;
                                    }
                                });
                    } catch (Throwable e) {
                        GDTLogger.w(StringDecryptKt.decryptString(new byte[] {},
                                12),
                                e);
                    }
                }
            });
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (delegate != null) {
            return delegate.onBind(intent);
        }
        // Without a non-empty app id extra, binding returns null and no delegate is created; with
        // one, creation is synchronous and a failure also yields null.
        String appId =
                intent.getStringExtra(StringDecoder.decode(new byte[] {}, 110));
        String msg = StringDecoder.decode(new byte[] {}, 84) + appId;
        return !TextUtils.isEmpty(appId) && ensureDelegate(true)
                ?
                delegate.onBind(intent)
                : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        // No delegate is created here; the delegate's onCreate is called when ensureDelegate
        // creates it.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        if (delegate != null) {
            delegate.onRebind(intent);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent stops this start id and asks the system not to restart the service.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String appId =
                intent.getStringExtra(StringDecoder.decode(new byte[] {}, 112));
        // A start request without an app id is logged and dropped, and it is neither queued nor
        // stopped.
        if (TextUtils.isEmpty(appId)) {
            GDTLogger.w(
                    StringDecryptKt.decryptString(new byte[] {},
                            36));
            return START_NOT_STICKY;
        }
        // When this returns false, async creation has been requested or is already running, so the
        // request is queued instead.
        if (ensureDelegate(false)) {
            return delegate.onStartCommand(intent, flags, startId);
        }
        // Queued requests get START_NOT_STICKY now; the delegate's own return value at replay time
        // is ignored.
        pendingCommands.add(new StartCommand(intent, flags, startId));
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        if (delegate != null) {
            delegate.onTaskRemoved(intent);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (delegate != null) {
            return delegate.onUnbind(intent);
        }
        // Without a delegate, the base Service result is returned.
        return super.onUnbind(intent);
    }

    /**
     * Holds the arguments of one deferred onStartCommand call unchanged until it is replayed to
     * the delegate.
     */
    public static class StartCommand {
        public final Intent intent;
        public final int flags;
        public final int startId;

        public StartCommand(Intent intent, int flags, int startId) {
            this.intent = intent;
            this.flags = flags;
            this.startId = startId;
        }

        public static int getStartId(StartCommand o) {
            return o.startId;
        }

        public static Intent getIntent(StartCommand o) {
            return o.intent;
        }

        public static int getFlags(StartCommand o) {
            return o.flags;
        }
    }
}
