/*
 * Downloads and installs a native-library plugin through Solder, with load starting the install
 * only on its first call. The download URL, plugin name, version, sourceName and a map of extra
 * keys are chosen by CPU type (arm64 or not) and by the cached lite/full flag from useTkLite. The
 * URL comes from config, falls back to a built-in value when config gives none, and is passed
 * through IdcManager before use. Install callbacks go to the caller's SoLoadListener and, for
 * start, completion and failure, to TkLoggerReporter. The static downloadStartTime, set at
 * pre-update and read at post-update, carries the elapsed download time between callbacks.
 */
package com.kwad.components.offline.solder;

import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginApk;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.base.PluginBase;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.download.DownloadTask;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatter;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkSoLoader {
    /**
     * Set by the first load call and never cleared here, so a failed or cancelled install is not
     * retried by calling load again.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Milliseconds from SystemClock.elapsedRealtime, written by reportStart and read by
     * reportFinish to get the download duration.
     */
    private static long downloadStartTime;

    public static void load(final Context context, @NonNull final SoLoadListener listener) {
        // Once the flag is set, later calls return without touching the listener, so only the
        // first caller's listener receives callbacks.
        if (loadStarted.get()) {
            return;
        }
        loadStarted.set(true);
        String version, defaultdownloadUrl, checkSum, pluginPackageName;
        HashMap<String, String> extraParams = new HashMap<>();
        String hostKeyOne, hostKeyTwo, versionKey, checkSumKey, defaultUrlKey;
        // Read once and used for every lite/full choice below; useTkLite caches it, so all values
        // in one config come from the same variant.
        boolean useTkLite = useTkLite();
        //需考虑多cpu版本
        if (AbiUtil.isArm64(context)) {
            // arm64-v8a
            defaultdownloadUrl = ConfigHelper.getArm64SoUrl();
            // An empty or null config URL falls back to the built-in URL of the chosen variant; a
            // non-empty config URL is used for both variants.
            if (TextUtils.isEmpty(defaultdownloadUrl)) {
                if (useTkLite) {
                    defaultdownloadUrl = StringDecoder.decodeString(new byte[]{}, 144);
                } else {
                    defaultdownloadUrl = StringDecryptKt.decryptString(new byte[]{}, 64);
                }
            }
            byte[] bytes = new byte[]{81, 83, 53, 89, 80, 104, 116, 84, 101, 98, 77, 61, 10};
            // Despite its name, this value ends up in downloadConfig.sourceName, not in the
            // checksums map.
            checkSum = useTkLite ?
                    StringDecoder.decodeString(new byte[]{-61, -84, -38, -68, -103, -47, -5, 49, 60, 60, 103, -118, -89}, 102)
                    : StringDecryptKt.decryptString(bytes, 73);
            pluginPackageName = useTkLite ?
                    StringDecoder.decodeString(new byte[]{}, 84) :
                    StringDecoder.decodeString(new byte[]{}, 205);
            // Lite and full builds write under different key pairs, so the map gets one pair plus
            // the three common keys, up to five entries.
            if (useTkLite) {
                hostKeyOne = StringDecoder.decodeString(new byte[]{}, 201);
                hostKeyTwo = StringDecryptKt.decryptString(new byte[]{}, 54);
                extraParams.put(liteKeyOne, hostKeyOne);
                extraParams.put(liteKeyTwo, hostKeyTwo);
            } else {
                hostKeyOne = StringDecoder.decodeString(new byte[]{}, 60);
                hostKeyTwo = StringDecoder.decodeString(new byte[]{}, 130);
                extraParams.put(nonLiteKeyOne, hostKeyOne);
                extraParams.put(nonLiteKeyTwo, hostKeyTwo);
            }
            versionKey = StringDecoder.decodeString(new byte[]{}, 57);
            checkSumKey = StringDecoder.decodeString(new byte[]{}, 72);
            defaultUrlKey = StringDecryptKt.decryptString(new byte[]{}, 158);
            // The common keys are written for both variants; only their values differ between the
            // arm64 and non-arm64 branches.
            extraParams.put(commonKeyOne, versionKey);
            extraParams.put(commonKeyTwo, checkSumKey);
            extraParams.put(commonKeyThree, defaultUrlKey);
        } else {
            // non-arm64
            defaultdownloadUrl = ConfigHelper.getArmSoUrl();
            // Same fallback as the arm64 branch: empty config means the built-in URL for the
            // chosen variant.
            if (TextUtils.isEmpty(defaultdownloadUrl)) {
                if (useTkLite) {
                    defaultdownloadUrl = StringDecoder.decodeString(new byte[]{}, 95);
                } else {
                    defaultdownloadUrl = StringDecryptKt.decryptString(new byte[]{}, 101);
                }
            }
            byte[] bytes = new byte[]{101, 82, 90, 103, 66, 105, 78, 114, 84, 111, 81, 61, 10};
            // Stored as sourceName, as in the arm64 branch.
            checkSum = useTkLite ?
                    StringDecoder.decodeString(new byte[]{-29, -116, -6, -100, -71, -15, -44, 30, 19, 19, 72, -91, -120}, 210)
                    : StringDecryptKt.decryptString(bytes, 221);
            pluginPackageName = useTkLite ?
                    StringDecryptKt.decryptString(new byte[]{}, 38) :
                    StringDecryptKt.decryptString(new byte[]{}, 84);
            if (useTkLite) {
                hostKeyOne = StringDecoder.decodeString(new byte[]{}, 30);
                hostKeyTwo = StringDecryptKt.decryptString(new byte[]{}, 191);
                extraParams.put(liteKeyOne, hostKeyOne);
                extraParams.put(liteKeyTwo, hostKeyTwo);
            } else {
                hostKeyOne = StringDecryptKt.decryptString(new byte[]{}, 244);
                hostKeyTwo = StringDecryptKt.decryptString(new byte[]{}, 247);
                extraParams.put(nonLiteKeyOne, hostKeyOne);
                extraParams.put(nonLiteKeyTwo, hostKeyTwo);
            }
            versionKey = StringDecoder.decodeString(new byte[]{}, 5);
            checkSumKey = StringDecryptKt.decryptString(new byte[]{}, 68);
            defaultUrlKey = StringDecryptKt.decryptString(new byte[]{}, 138);
            extraParams.put(commonKeyOne, versionKey);
            extraParams.put(commonKeyTwo, checkSumKey);
            extraParams.put(commonKeyThree, defaultUrlKey);
        }

        DownloadConfig downloadConfig = new DownloadConfig();
        // Resolution runs after the fallback, so built-in URLs are rewritten by IdcManager just
        // like config URLs.
        downloadConfig.downloadUrl = IdcManager.getInstance().resolveUrl(defaultdownloadUrl);
        downloadConfig.enable = true;
        downloadConfig.sourceName = checkSum;
        // The version depends only on the lite flag, not on CPU type.
        version = useTkLite ? StringDecoder.decodeString(new byte[]{}, 111) :
                StringDecoder.decodeString(new byte[]{}, 193);

        downloadConfig.version = version;
        // With autoUpdate off, the install uses only the fixed version set above.
        downloadConfig.autoUpdate = false;
        downloadConfig.pluginName = pluginPackageName;
        // The map built in the CPU branch is handed over as the checksums field.
        downloadConfig.checksums = extraParams;
        // An already present plugin is looked up so its class loader can be reused by the new
        // install.
        PluginApk plugin = Solder.getPlugin(context, StringDecryptKt.decryptString(new byte[]{}, 47));
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 120), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 189)).append(plugin).toString());
        // The check is false when getPlugin returns null, leaving classLoader unset.
        if (plugin instanceof PluginApk) {
            downloadConfig.classLoader = plugin.getPluginClassLoader();
        }
        // onLoaded and onFailed feed the caller's listener; the update callbacks call super first
        // and then report. Each cast assumes Solder passes a DownloadTask; any other PluginTask
        // would throw ClassCastException.
        Solder.install(context, downloadConfig, new PluginListenerAdapter() {
            @Override
            final public void onLoaded(PluginTask task, PluginBase loadedPlugin) {
                notifyLoaded();
            }

            @Override
            final public void onFailed(PluginTask task, PluginError error) {
                notifyFailed(((DownloadTask) task), error);
            }

            @Override
            final public void onPostUpdate(PluginTask task) {
                reportFinish(((DownloadTask) task));
            }

            @Override
            final public void onPreUpdate(PluginTask task) {
                reportStart(((DownloadTask) task));
            }

            @Override
            final public void onCanceled(PluginTask task) {
                onStop((DownloadTask) task);
            }

            // Order matters: the listener hears of the update first, then the start time is
            // recorded, then a state-0 event is reported with the retry count and the pool core
            // size.
            private void reportStart(DownloadTask task) {
                super.onPreUpdate(task);
                listener.onPreUpdate();
                // The stored time is the baseline reportFinish subtracts from, so the two must run
                // in this order for a meaningful duration.
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(
                        StringDecoder.decodeString(new byte[]{}, 166),
                        new TKDownloadMsg().setDownloadState(0)
                                .setRetryCount(task.getRetryCount())
                                .setThreadPoolCoreSize(
                                        task.getStorage().getConfig().getCorePoolSize()).toJson());
            }

            private void reportFinish(DownloadTask task) {
                super.onPostUpdate(task);
                // state 4: download completed
                if (task.getState() == 4) {
                    // Example: start recorded at 10000 ms and finish at 12500 ms gives 2500 ms,
                    // reported with download state 1; other task states send nothing.
                    final long downloadCostTime = SystemClock.elapsedRealtime() - getDownloadStartTime();
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecoder.decodeString(new byte[]{}, 245),
                            new TKDownloadMsg().setRetryCount(
                                    task.getRetryCount()).setDownloadTime(
                                    downloadCostTime).setDownloadState(1).setThreadPoolCoreSize(
                                    task.getStorage().getConfig().getCorePoolSize())
                                    .toJson());
                }
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            // The listener hears of every failure, but the download report (state 2, error code as
            // a string) goes out only when the task state is 1.
            private void notifyFailed(DownloadTask downloadTask, PluginError error) {
                listener.onFailed(error.getCode(), error);
                // state 1: download failed
                if (downloadTask.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(
                            StringDecryptKt.decryptString(new byte[]{}, 61),
                            new TKDownloadMsg().setRetryCount( downloadTask.getRetryCount()).setErrorReason(
                                    String.valueOf(error.getCode())).setDownloadState(2).toJson());
                }
            }

            // Only super is called, so a cancel reaches neither the listener nor the reporter.
            private void onStop(DownloadTask task) {
                super.onCanceled(task);
            }
        });
    }

    /**
     * These key names are built once at class initialisation, each by formatting two decoded parts
     * with StringFormatter, before load can use them.
     */
    private final static String nonLiteKeyOne = StringFormatter.format(StringDecoder.decodeString(new byte[]{}, 241), StringDecryptKt.decryptString(new byte[]{}, 196));
    private final static String liteKeyOne = StringFormatter.format(StringDecoder.decodeString(new byte[]{}, 143), StringDecryptKt.decryptString(new byte[]{}, 180));
    private final static String nonLiteKeyTwo = StringFormatter.format(StringDecoder.decodeString(new byte[]{}, 72), StringDecoder.decodeString(new byte[]{}, 161));
    private final static String liteKeyTwo = StringFormatter.format(StringDecryptKt.decryptString(new byte[]{}, 158), StringDecoder.decodeString(new byte[]{}, 74));
    private final static String commonKeyOne = StringFormatter.format(StringDecryptKt.decryptString(new byte[]{}, 181), StringDecryptKt.decryptString(new byte[]{}, 83));
    private final static String commonKeyTwo = StringFormatter.format(StringDecoder.decodeString(new byte[]{}, 107), StringDecryptKt.decryptString(new byte[]{}, 205));
    private final static String commonKeyThree = StringFormatter.format(StringDecoder.decodeString(new byte[]{}, 217), StringDecryptKt.decryptString(new byte[]{}, 2));

    /**
     * The first call reads the DisableTkLite config and stores its negation; later calls return
     * the cached value even if the config changes.
     */
    public static boolean useTkLite() {
        if (tkLiteFlag == null) {
            tkLiteFlag = !ConfigHelper.getBooleanConfig(DefaultConfigItems.DisableTkLite);
        }
        return tkLiteFlag;
    }
    /**
     * Null means the config has not been read yet; after the first useTkLite call it holds the
     * stored result.
     */
    private static Boolean tkLiteFlag = null;

    public static long getDownloadStartTime() {
        return downloadStartTime;
    }

    /**
     * Returns the value it was given, so a caller can store and use the time in one expression.
     */
    public static long setDownloadStartTime(final long downloadStartTime) {
        TkSoLoader.downloadStartTime = downloadStartTime;
        return downloadStartTime;
    }
}
