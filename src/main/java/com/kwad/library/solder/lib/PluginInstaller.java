/*
 * Runs one plugin task's installation. It reports the start, clears the stored plugin when the
 * task is an update, and checks storage. It then takes one of two paths. The force path downloads
 * from the channel and copies the file into the plugin directory. The normal path downloads from
 * the URL, skips the install when the hash already matches, and otherwise hands the file to the
 * DownloadCallback. Each exit is reported through the task manager's callback: reset on cancel,
 * error with a code, or success. setCallback must be called before a normal-path install reaches
 * installFile.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.base.Installer;
import com.kwad.library.solder.lib.base.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileHashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;
import app.binding.DebugLog;
import app.util.codec.StringDecryptKt;

import java.io.File;

public final class PluginInstaller implements Installer {
    /**
     * Only the application context is kept, so the installer does not hold on to a shorter-lived
     * context.
     */
    private final Context mContext;
    /**
     * Stays null until setCallback is called; installFile is the only code that reads it.
     */
    private Installer.DownloadCallback callback;

    public PluginInstaller(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Leaves the state unchanged.
     */
    private static void dispatchStart(PluginTask pluginTask) {
        new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 188)).append(pluginTask.getState());
        pluginTask.getManager().getCallback().onStart(pluginTask);
    }

    /**
     * Sets the state to 0 before notifying, so listeners see the reset state.
     */
    private static void dispatchReset(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 234)).append(pluginTask.getState());
        pluginTask.setState(0);
        pluginTask.getManager().getCallback().onReset(pluginTask);
    }

    /**
     * Sets state 1 and stores the error on the task before calling onError.
     */
    private static void dispatchError(PluginTask pluginTask, PluginError.UpdateError updateError) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 174)).append(pluginTask.getState());
        pluginTask.setState(1);
        pluginTask.setError(updateError);
        pluginTask.getManager().getCallback().onError(pluginTask, updateError);
    }

    /**
     * Does not set the state; each caller sets 3 or 4 first.
     */
    private static void dispatchSuccess(PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 41)).append(pluginTask.getState());
        pluginTask.getManager().getCallback().onSuccess(pluginTask);
    }

    @Override
    public final Installer setCallback(Installer.DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
        return this;
    }

    @Override
    public final boolean install(@NonNull PluginTask pluginTask) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 136)).append(pluginTask.getPluginName());
        pluginTask.appendLog(StringDecoder.decode(new byte[]{}, 3));
        dispatchStart(pluginTask);
        // This runs before the cancel check, so a task cancelled at this point has already lost
        // its stored plugin.
        if (pluginTask.isUpdating()) {
            pluginTask.getManager().getStorage().clearPlugin(pluginTask.getPluginName());
        }
        // Cancellation is checked only here and after the download finishes, never during it.
        if (pluginTask.isCanceled()) {
            dispatchReset(pluginTask);
            return false;
        }
        try {
            pluginTask.getManager().getStorage().checkStorage();
        } catch (Throwable th4) {
            PluginLog.logError(StringDecryptKt.decrypt(new byte[]{}, 84), th4);
            dispatchError(pluginTask, new PluginError.UpdateError(th4, 2005));
            return false;
        }
        // Force path: the channel is used as the download source, and the second argument is
        // false, where the normal path passes the config's cache setting.
        if (pluginTask.isForceUpdate()) {
            File downloadPlugin;
            try {
                downloadPlugin = pluginTask.getManager().getStorage().downloadPlugin(pluginTask.getChannel(), false);
            } catch (Throwable th) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 91)).append(th.getLocalizedMessage());
                dispatchError(pluginTask, new PluginError.UpdateError(th, 2003));
                return false;
            }
            if (pluginTask.isCanceled()) {
                dispatchReset(pluginTask);
                return false;
            }
            try {
                // A failed copy reports 2004. On success the state becomes 3 and control falls
                // through to the final return true.
                FileUtils.copyToPluginDir(this.mContext, pluginTask.getChannel(), downloadPlugin);
                pluginTask.setUpdateUrl(downloadPlugin.getAbsolutePath());
                pluginTask.setState(3);
                dispatchSuccess(pluginTask);
            } catch (Throwable th2) {
                PluginLog.logError(StringDecryptKt.decrypt(new byte[]{}, 15), th2);
                dispatchError(pluginTask, new PluginError.UpdateError(th2, 2004));
                return false;
            }
        } else {
            new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 108)).append(pluginTask.getPluginName())
                    .append(StringDecryptKt.decrypt(new byte[]{}, 235))
                    .append(pluginTask.getDownloadUrl());
            File downloadPlugin;
            // onUpdateStart is fired only on the normal path.
            pluginTask.getManager().getCallback().onUpdateStart(pluginTask);
            try {
                downloadPlugin = pluginTask.getManager().getStorage().downloadPlugin(pluginTask.getDownloadUrl(), pluginTask.getManager().getConfig().isDownloadCacheEnabled());
            } catch (Throwable th3) {
                PluginLog.logError(StringDecryptKt.decrypt(new byte[]{}, 34), StringDecoder.decode(new byte[]{}, 241) + th3.getLocalizedMessage());
                dispatchError(pluginTask, new PluginError.UpdateError(th3, 2003));
                return false;
            }
            // the file is already there with the expected hash
            if (pluginTask.getSourceName() != null && downloadPlugin.exists() && TextUtils.equals(FileHashUtils.getHash(downloadPlugin), pluginTask.getSourceName())) {
                pluginTask.setUpdateUrl(downloadPlugin.getAbsolutePath());
                pluginTask.setState(4);
                pluginTask.getManager().getCallback().onUpdateSkipped(pluginTask);
                dispatchSuccess(pluginTask);
                return true;
            }
            try {
                // declares CancelError as thrown for the catch below
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                installFile(pluginTask, downloadPlugin);
                pluginTask.setUpdateUrl(downloadPlugin.getAbsolutePath());
                pluginTask.setState(4);
                dispatchSuccess(pluginTask);
                return true;
            } catch (PluginError.UpdateError e) {
                PluginLog.logError(StringDecoder.decode(new byte[]{}, 19), StringDecryptKt.decrypt(new byte[]{}, 142) + e.getLocalizedMessage());
                pluginTask.setError(e);
                dispatchError(pluginTask, e);
                return false;
            } catch (PluginError.CancelError e2) {
                // A cancel during installFile resets the task to state 0 instead of reporting an
                // error.
                dispatchReset(pluginTask);
                return false;
            }
        }
        // Only the successful force path reaches this line.
        return true;
    }

    /**
     * With no callback set, this throws UpdateError 2008. Otherwise it calls onDownloaded
     * synchronously and logs how long that call took.
     */
    private void installFile(PluginTask pluginTask, File file) throws PluginError.UpdateError {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.d(StringDecryptKt.decrypt(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 117) + pluginTask.getPluginName());
        if (this.callback == null) {
            throw new PluginError.UpdateError(StringDecoder.decode(new byte[]{}, 22), 2008);
        }
        this.callback.onDownloaded(pluginTask, file);
        // Elapsed time is the span around onDownloaded; for example, starting at 1000 ms and
        // ending at 1250 ms logs 250.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        DebugLog.i(StringDecryptKt.decrypt(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 165) + pluginTask.getPluginName() + StringDecoder.decode(new byte[]{}, 77) + currentTimeMillis2);
    }
}
