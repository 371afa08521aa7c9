/*
 * Carries one plugin load request. It holds fields copied from a DownloadConfig, the plugin being
 * built, a retry counter, a state guarded by a private lock, and a StringBuffer log that records
 * each state and error message. retry resets the state and the cached dependencies, then reports
 * whether the budget allows another attempt. getDependencies scans the storage directory for the
 * requested version, keeps that version only if it verifies, and deletes every other version
 * directory.
 */
package com.kwad.library.solder.lib.base;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.model.DownloadConfig;
import com.kwad.library.solder.lib.model.PluginVersion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 封装任务信息
 */

public abstract class PluginTask<P extends PluginBase> {
    public String pluginName;
    public String mVersion;
    public String updateUrl;
    public String fallbackUrl;
    public boolean forceUpdate;
    public String channel;
    public String sourceName;
    public long timestamp;
    public String mDownloadUrl;

    public P plugin;
    public PluginContext storage;
    /**
     * Stays 0 unless setMaxRetry receives a positive value; with 0, the first call to retry
     * returns false.
     */
    public int maxRetry;
    public DownloadConfig source;
    /**
     * 更新状态
     **/
    public int mState = -1;
    public boolean updating;
    /**
     * 重试次数
     **/
    public int retryCount = 0;

    public Throwable error;
    private final byte[] lock = new byte[0];
    /**
     * 日志
     **/
    public StringBuffer log;

    /**
     * Cached result of scanVersions; retry clears it so the next getDependencies call rescans the
     * disk.
     */
    public List<PluginVersion> dependencies;

    public PluginListener2 listener;

    /**
     * source must be non-null. Its fields are copied once here, so later changes to the
     * DownloadConfig show up only through getSource.
     */
    public PluginTask(DownloadConfig source) {
        log = new StringBuffer(String.valueOf(mState));
        this.source = source;
        pluginName = source.pluginName;
        mVersion = source.version;
        sourceName = source.sourceName;
        forceUpdate = source.forceUpdate;
        channel = source.channel;
        timestamp = source.timestamp;
        mDownloadUrl = source.downloadUrl;
    }

    public abstract P createPlugin(String pluginId);

    public final PluginTask setStorage(PluginContext storage) {
        this.storage = storage;
        return this;
    }


    public final void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * Null or empty messages are skipped, so an error without a localized message adds nothing to
     * the log.
     */
    public final PluginTask appendLog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            log.append(StringDecryptKt.decrypt(new byte[]{}, 124)).append(msg);
        }
        return this;
    }

    public final void setUpdateUrl(String url) {
        this.updateUrl = url;
    }

    public final void setFallbackUrl(String url) {
        this.fallbackUrl = url;
    }

    /**
     * Only the assignment is made under the lock; the log append happens after the lock is
     * released.
     */
    public final PluginTask setState(int state) {
        synchronized (lock) {
            this.mState = state;
        }
        return appendLog(String.valueOf(state));
    }

    public final void setMaxRetry(int count) {
        if (count > 0) {
            this.maxRetry = count;
        }
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    public final void cancel() {
        synchronized (lock) {
            setState(0);
        }
    }

    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    public final String getVersion() {
        return mVersion;
    }

    public final boolean isCanceled() {
        return mState == 0;
    }

    public final PluginTask setError(@NonNull Throwable error) {
        this.error = error;
        return appendLog(error.getLocalizedMessage());
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecryptKt.decrypt(new byte[]{}, 53) +
                pluginName + '\'' +
                '}';
    }

    public final PluginContext getStorage() {
        return storage;
    }

    public final PluginContext getManager() {
        return storage;
    }

    public final String getLog() {
        return log.toString();
    }

    @Nullable
    public final Throwable getError() {
        return error;
    }

    /**
     * 是否还可以重试
     */
    public final boolean retry() {
        setState(-1);
        this.dependencies = null;
        ++retryCount;
        return retryCount <= maxRetry;
    }

    @Nullable
    public final String getPluginName() {
        return pluginName;
    }

    public final boolean isUpdating() {
        return updating;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * Prefers updateUrl and falls back to fallbackUrl when updateUrl is null or empty.
     */
    @Nullable
    public final String getUpdateUrl() {
        if (!TextUtils.isEmpty(updateUrl)) {
            return updateUrl;
        }
        return fallbackUrl;
    }

    @Nullable
    public final PluginListener2 getListener() {
        return listener;
    }

    public final boolean isForceUpdate() {
        return forceUpdate;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final DownloadConfig getSource() {
        return source;
    }

    /**
     * Scans once and caches the result. With an empty plugin name and nothing cached, it returns
     * null rather than an empty list.
     */
    public final List<PluginVersion> getDependencies() {
        String name = getPluginName();
        if (!TextUtils.isEmpty(name)) {
            if (dependencies == null) {
                dependencies = scanVersions(name, getVersion(), getSourceName());
            }
        }
        return dependencies;
    }

    /**
     * storage must be set before this runs, or the calls on it throw a NullPointerException.
     * Returns an empty list when the name or version is empty, or the plugin directory is missing
     * or empty.
     */
    private List<PluginVersion> scanVersions(String pluginName, String version, String sourceName) {
        List<PluginVersion> list = new ArrayList<>();
        if (TextUtils.isEmpty(pluginName)
                || TextUtils.isEmpty(version)) {
            return list;
        }
        String baseDir = storage.getStorage().getFilePath(pluginName);
        File baseFile = new File(baseDir);

        if (!baseFile.exists()) {
            return list;
        }
        String[] versionList = baseFile.list();
        if (versionList == null || versionList.length == 0) {
            return list;
        }
        // Every entry that is not the requested version is deleted, and the requested one is kept
        // only if it verifies, otherwise deleted too. Example: entries 1.0 and 1.1 with version
        // 1.1 delete 1.0 and keep 1.1 if verified. Directory names are unique, so the list holds
        // at most one entry.
        for (String versionPick : versionList) {
            if (!TextUtils.isEmpty(versionPick)
                    && !TextUtils.isEmpty(version)
                    && version.equals(versionPick)) {
                boolean isVerify = storage.getStorage().verifyPlugin(pluginName, versionPick, sourceName);
                if (isVerify) {
                    PluginVersion pluginVersion = new PluginVersion();
                    pluginVersion.pluginName = pluginName;
                    pluginVersion.version = versionPick;
                    pluginVersion.verified = true;
                    list.add(pluginVersion);
                } else {
                    storage.getStorage().removePluginDir(pluginName, versionPick);
                }
            } else {
                storage.getStorage().removePluginDir(pluginName, versionPick);
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Called by PluginManager3.loadAsync with a wrapper that retries on error, replacing any
     * listener set earlier.
     */
    public final void setListener(PluginListener2 listener) {
        this.listener = listener;
    }
}
