/*
 * Loads an optional component and hands an instance of it to the subclass. init checks isEnabled
 * and stamps startTime. It then either builds the component from this loader's own ClassLoader,
 * when ComponentsConfig.useLocalCompo is set, or builds a DownloadConfig and passes it to
 * Solder.load. In the Solder case, the listener callbacks track progress and finally build the
 * component from the plugin's ClassLoader. getDuration measures every event from the last enabled
 * init, and loadMsg carries a status string that update callbacks set and later events pass along.
 * When disabled, init asks Solder to remove the plugin.
 */
package com.kwad.components.core.plugin;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.n.c.a;
import com.kwad.components.core.n.c.c;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.PluginManager3;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.task.ApkPluginTask;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

/**
 * T erases to IOfflineCompo, so the unchecked cast in createComponent still checks that interface,
 * and a class not implementing it fails inside that method's try block.
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {

    /**
     * Set only by an enabled init; if init never ran it stays 0, and getDuration then returns the
     * whole elapsedRealtime value.
     */
    private long startTime;
    /**
     * Starts empty and is overwritten by onUpdateStart or onUpdateSkipped; onLoaded derives the
     * isLoaded flag from it, so its value depends on which update callback ran first.
     */
    private String loadMsg = "";

    public abstract String getCompoName();

    public abstract String getPluginId();

    public abstract String getVersion();

    public abstract String getDownloadUrl();

    public abstract String getMd5();

    public abstract String getPatchUrl();

    /**
     * @return 组件实现类的完整类名
     */
    public abstract String getCompoClassName();

    /**
     * 插件是否开启
     *
     * @return true: 开启插件，false: 不开启插件
     */
    public abstract boolean isEnabled();

    /**
     * 组件实例创建完成后回调
     *
     * @param context  上下文
     * @param component 创建的组件实例
     */
    public abstract void onComponentLoaded(Context context, boolean isLoaded, T component);

    /**
     * logger 使用时的标签
     *
     * @return logger 使用时的标签
     */
    public abstract String getTag();

    /**
     * 加载插件
     * @param context 上下文
     */
    private void loadPlugin(final Context context) {
        // This path skips download entirely: isLoaded is passed as false and the class comes from
        // the ClassLoader that loaded this loader subclass.
        if (ComponentsConfig.useLocalCompo) {
            // 直接从当前 ClassLoader 创建组件
            Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 79));
            createComponent(context, false, getClass().getClassLoader());
        } else {
            DownloadConfig downloadConfig = buildPluginConfig();
            Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 90) + downloadConfig);

            // loadStart is stamped in onUpdateStart and read in onUpdateSuccess, timing the update
            // step separately from getDuration, which runs from init.
            Solder.load(context, downloadConfig, new PluginListener2.ListenerAdapter<PluginApk, ApkPluginTask>() {
                public long loadStart;

                @Override
                public final void onInstall(ApkPluginTask task) {
                    super.onInstall(task);
                    Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 209));
                    a.a(getCompoName(), getDuration(), loadMsg);
                }

                @Override
                public final void onStart(ApkPluginTask task) {
                    super.onStart(task);
                    Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 201));
                    a.c(getCompoName(), getDuration(), loadMsg);
                }

                @Override
                public final void onUpdateStart(ApkPluginTask task) {
                    super.onUpdateStart(task);
                    loadStart = SystemClock.elapsedRealtime();
                    // hasUpdate chooses which of two status strings goes into loadMsg, which is
                    // then forwarded with this event and later ones.
                    if (task.hasUpdate()) {
                        loadMsg = StringDecryptKt.decrypt(new byte[]{}, 47);
                    } else {
                        loadMsg = StringDecoder.decode(new byte[]{}, 143);
                    }
                    Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 82));
                    c.d(getCompoName(), getDuration(), loadMsg);
                }

                @Override
                public final void onUpdateSkipped(ApkPluginTask task) {
                    super.onUpdateSkipped(task);
                    Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 52));
                    loadMsg = StringDecryptKt.decrypt(new byte[]{}, 63);
                    // Unlike the other callbacks, this one passes the manager config status
                    // instead of loadMsg.
                    a.b(getCompoName(), getDuration(), task.getManager().getConfig().getStatus());
                }

                @Override
                public final void onLoaded(ApkPluginTask task, PluginApk apk) {
                    super.onLoaded(task, apk);
                    Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 191));
                    a.b(getCompoName(), getDuration(), loadMsg);
                    // isLoaded is true unless loadMsg equals the decoded constant, so the flag
                    // follows whichever update callback last set loadMsg.
                    createComponent(context, !StringDecoder.decode(new byte[]{}, 39).equals(loadMsg), apk.getPluginClassLoader());
                }

                @Override
                public final void onUpdateSuccess(ApkPluginTask task) {
                    super.onUpdateSuccess(task);
                    Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 173));
                    long loadEnd = SystemClock.elapsedRealtime();
                    // For example, onUpdateStart at 1000 ms and success at 1450 ms give 450 ms,
                    // while getDuration is still counted from init.
                    long updateLoadTime = loadEnd - loadStart;
                    c.a(getCompoName(), getDuration(), updateLoadTime, loadMsg);
                }

                @Override
                public final void onError(ApkPluginTask task, PluginError error) {
                    super.onError(task, error);
                    // Only when the task state equals 1 is the error also passed to c.b; a.a
                    // receives every error's code and message.
                    if (task.getState() == 1) {
                        c.b(getCompoName(), getDuration(), error.getCode(), loadMsg, error.getMessage());
                    }
                    a.a(getCompoName(), getDuration(), error.getCode(), StringDecryptKt.decrypt(new byte[]{}, 166) + error.getMessage(), loadMsg);
                    Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 137) + error);
                }


            });
        }
    }

    /**
     * 构建插件的下载配置
     * @return 返回插件的下载配置
     */
    private DownloadConfig buildPluginConfig() {
        DownloadConfig downloadConfig = new DownloadConfig();
        downloadConfig.pluginName = getPluginId();
        downloadConfig.enable = true;
        downloadConfig.remoteControlled = false;
        // The download URL is passed through IdcManager.resolveUrl before storing, while patchUrl
        // is stored exactly as returned.
        downloadConfig.downloadUrl = IdcManager.getInstance().resolveUrl(getDownloadUrl());
        downloadConfig.version = getVersion();
        // sourceName receives the value from getMd5.
        downloadConfig.sourceName = getMd5();
        if (ComponentsConfig.usePatch) {
            downloadConfig.patchUrl = getPatchUrl();
            downloadConfig.patchEnabled = true;
        }
        // The check does not stop loading: if any of the four values is empty, a.a gets code 6001,
        // and the config is still returned and passed to Solder.
        if (TextUtils.isEmpty(getMd5()) || TextUtils.isEmpty(getPluginId()) || TextUtils.isEmpty(getVersion()) || TextUtils.isEmpty(getDownloadUrl())) {
            a.a(getCompoName(), getDuration(), 6001, StringDecryptKt.decrypt(new byte[]{}, 147), loadMsg);
        }
        return downloadConfig;
    }

    private void reportLoadDone() {
        Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 116) + getDuration());
        // Called at the start of createComponent, so it marks the moment a ClassLoader is
        // available even if instantiation then fails.
        a.b(getCompoName(), getDuration());
    }

    /**
     * 上报错误码
     * @param errorCode 错误码
     */
    public final void reportErrorCode(int errorCode) {
        Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 36) + getDuration());
        // The caller's code is appended to the message, while a.a itself always receives the fixed
        // code 5001.
        a.a(getCompoName(), getDuration(), 5001,
                StringDecryptKt.decrypt(new byte[]{}, 197) + errorCode, loadMsg);
    }

    public final void reportLoaded() {
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 44) + getDuration());
        // Status comes from the PluginManager3 singleton rather than from any task, so it reflects
        // whatever that manager currently holds.
        int currentStatus = PluginManager3.getInstance().getConfig().getStatus();
        a.c(getCompoName(), getDuration(), currentStatus);
    }

    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public final void init(Context context) {
        // Any Throwable, including ones from subclass getters or Solder, goes to
        // ServiceProvider.reportSdkCaughtException and init returns normally.
        try {
            if (isEnabled()) {
                // Each enabled init resets the start time, so durations restart per call.
                startTime = SystemClock.elapsedRealtime();
                a.a(getCompoName(), getDuration());
                Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 150));
                loadPlugin(context);
            } else {
                try {
                    Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 205));
                    // Failures during removal are swallowed by the inner catch and do not reach
                    // the outer report.
                    Solder.remove(context, getPluginId());
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
    
    private void createComponent(Context context, boolean isLoaded, final ClassLoader classLoader) {
        reportLoadDone();
        final String componentName = getCompoClassName();
        try {
            // Reflection needs a public no-argument constructor. A missing class, a failed
            // constructor, a failed cast or an exception thrown by onComponentLoaded all land in
            // the catch, which passes code 4005 with loadMsg and logs the class name.
            Class<?> componentClass = classLoader.loadClass(componentName);
            T component = (T) componentClass.newInstance();
            Logger2.d(getTag(), StringDecryptKt.decrypt(new byte[]{}, 18) + component.getClass().getName()
                    + StringDecryptKt.decrypt(new byte[]{}, 69) + isLoaded
                    + StringDecoder.decode(new byte[]{}, 2) + classLoader);
            onComponentLoaded(context, isLoaded, component);
        } catch (Throwable t) {
            a.a(getCompoName(), getDuration(), 4005, StringDecryptKt.decrypt(new byte[]{}, 8), loadMsg);
            Logger2.e(getTag(), StringDecoder.decode(new byte[]{}, 182) + componentName, t);
        }
    }
}
