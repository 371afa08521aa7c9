/*
 * Keeps one DownloadTask per task id in a shared map and drives each task through its states.
 * startDownload builds the params and request from an ad, and either returns an existing task,
 * sends a finished file to the installer, or registers a new task and asks the download service to
 * run it. The service calls back into runTask, which marks the task running and moves the transfer
 * to the SDK executor. download writes to a .part file, reports progress to the notifier and
 * helpers, and on success renames the file and starts the install. init must run first, since
 * startDownload returns null without a context and the notifier is used without a check.
 */
package com.kwad.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.AdDownloadCache;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.download.DownloadServiceLauncher;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.installtips.InstallTipsManager;
import com.kwad.sdk.installtips.InstallWatcher;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.ExecutorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's APK downloads: an app ad's click starts one here, the download service runs it (see
 * DownloadServiceLauncher), the notifier shows its progress (the app-info cards' helpers hear it too), and a
 * finished APK goes to the installer.
 */
public final class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * The one instance; init fills in its context and notifier after construction.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Keyed by DownloadRequest.taskId and used both from callers and from the executor thread,
     * hence a concurrent map; entries are replaced but never removed in this class.
     */
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /** The app-info cards' helpers, told each task's state. */
    private final List<ApkDownloadHelper> helpers = new CopyOnWriteArrayList<>();
    /**
     * Null until init, which startDownload checks; download and install also use it for the
     * install step.
     */
    private Context context;
    private DownloadNotifier notifier;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DownloadNotifier notifier) {
        // The application context is kept when there is one, so an activity passed in is not held
        // by this singleton.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.notifier = notifier;
    }

    public Context getContext() {
        return context;
    }

    public DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    /**
     * Only a task not yet completed is marked paused; the running download reads the flag at each
     * progress step and after the transfer ends, and then reports a pause instead of completing.
     */
    public void pauseTask(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null && !task.isCompleted()) {
            task.markPaused();
        }
    }

    /**
     * Pauses every task whose download id, the ad id as text, matches; several tasks can share one
     * ad id when their url or path differ.
     */
    public void pauseTask(String downloadId) {
        for (DownloadTask task : tasks.values()) {
            if (TextUtils.equals(task.getDownloadId(), downloadId)) {
                pauseTask(task.getId());
            }
        }
    }

    /**
     * Downloads an app ad's APK to the ad's download path (one under the SDK's files when it has none) through the download
     * service. An APK already downloaded (also by an earlier run) goes to the installer instead; a running download is returned.
     */
    public DownloadTask startDownload(Context ctx, AdTemplate adTemplate) {
        // A null ad info yields a null url, so that case ends in the null return below, as does a
        // call made before init.
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        String url = adInfo == null ? null : AdInfoUtils.getAppDownloadUrl(adInfo);
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        DownloadParams params = new DownloadParams();
        params.mDownloadid = String.valueOf(AdInfoUtils.getAdId(adTemplate));
        params.mAppName = AdInfoUtils.getAppName(adInfo);
        params.mPkgname = AdInfoUtils.getAppPackageName(adInfo);
        params.mAppIcon = AdInfoUtils.getAppIconUrl(adInfo);
        params.mAppSize = AdInfoUtils.getPackageSize(adInfo);
        params.mFileUrl = url;
        params.filePath = adInfo.downloadFilePath;
        // With no path from the ad, the file name is the url's hashCode in hex: a hashCode of 97
        // gives 61.apk and -1 gives ffffffff.apk, so one url always maps to one file.
        if (TextUtils.isEmpty(params.filePath)) {
            File dir = new File(context.getFilesDir(), "ksad_download");
            params.filePath = new File(dir, Integer.toHexString(url.hashCode()) + ".apk").getAbsolutePath();
        }
        DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(params.mDownloadid, url,
                params.filePath, params.mAppSize, true);
        // The params carry the same id as the request, so the notifier and the service refer to
        // one task.
        params.mTaskId = request.taskId;
        params.downloadEnablePause = true;
        DownloadTask running = tasks.get(request.taskId);
        File finished = new File(params.filePath);
        // Only when the map has no task for this id: a file at the path is recorded as a finished
        // task, with its length as both progress and total.
        if (running == null && finished.exists()) { // an APK an earlier run downloaded (the file appears only when complete)
            adInfo.downloadFilePath = params.filePath;
            running = new DownloadTask(request, params);
            running.setProgress(finished.length(), finished.length());
            running.markCompleted();
            tasks.put(running.getId(), running);
        }
        // A completed task whose file still exists goes to the installer instead of downloading
        // again; if the file was deleted, control falls through and the download starts over.
        if (running != null && running.isCompleted() && new File(running.getTargetFilePath()).exists()) {
            DownloadServiceLauncher.startInstall(ctx, params.mPkgname, running.getTargetFilePath());
            return running;
        }
        // A task that is neither completed, failed nor paused counts as active, including one not
        // yet marked running, whose status is still the initial 0; the caller gets that same task
        // back.
        if (running != null && !running.isCompleted() && !running.isFailed() && !running.isPaused()) {
            return running;
        }
        adInfo.downloadFilePath = params.filePath;
        // A new task replaces any failed or paused one under the same id, and download opens the
        // .part file without append, so a retry starts from byte zero.
        DownloadTask task = new DownloadTask(request, params);
        tasks.put(task.getId(), task);
        // The template is cached under the download id so download can hand it to the install tips
        // once the file is finished.
        AdDownloadCache.getInstance().putTemplate(params.mDownloadid, adTemplate);
        notifier.onDownloadPrepare(task);
        tellHelpers(task);
        InstallWatcher.getInstance().onDownloadStart();
        DownloadServiceLauncher.startDownload(ctx, params.mDownloadid, request);
        return task;
    }

    /**
     * Skips a helper already in the list, so each helper hears a change once.
     */
    public void addHelper(ApkDownloadHelper helper) {
        if (!helpers.contains(helper)) {
            helpers.add(helper);
        }
    }

    public void removeHelper(ApkDownloadHelper helper) {
        helpers.remove(helper);
    }

    private void tellHelpers(DownloadTask task) {
        for (ApkDownloadHelper helper : helpers) {
            helper.onTaskChanged(task);
        }
    }

    /** The download service runs the request's task on the SDK's executor. */
    public void runTask(DownloadTask.DownloadRequest request) {
        // A null request or an id that is not in the map is ignored.
        final DownloadTask task = request == null ? null : tasks.get(request.taskId);
        if (task == null) {
            return;
        }
        // Marked running before the executor picks it up, so a repeated startDownload returns this
        // task instead of starting another.
        task.markRunning();
        ExecutorUtils.execute(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        });
    }

    private void download(final DownloadTask task) {
        File target = new File(task.getTargetFilePath());
        File partial = new File(target.getPath() + ".part");
        // Creates the folder the path points into; the transfer writes to the .part file beside
        // the target, so the target name exists only for a complete file, which startDownload
        // relies on.
        target.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(partial)) {
            HttpHelper.downloadUrlToStream(task.getUrl(), os, -1, false, new AdHttpResponseListener() {
                @Override
                public void onResponseStart() {
                }

                @Override
                public boolean onResponseProgress(long downloaded, long total) {
                    // Each chunk updates the task, the notification and the helpers, then hands
                    // the task's paused flag back to the HTTP helper.
                    task.setProgress(downloaded, total);
                    notifier.onDownloadProgress(task);
                    tellHelpers(task);
                    return task.isPaused();
                }

                @Override
                public void onResponseEnd() {
                }
            });
        } catch (Throwable t) {
            // Any throwable marks the task failed and drops its notification; the .part file
            // stays, and the next startDownload rewrites it from the start.
            Logger2.printStackTrace(t);
            task.markFailed();
            notifier.cancelNotification(task.getId());
            tellHelpers(task);
            return;
        }
        // A pause leaves only the partial file and no target, so a later startDownload does not
        // take the download as finished.
        if (task.isPaused()) {
            notifier.onDownloadPaused(task, true);
            tellHelpers(task);
            return;
        }
        // A failed rename is handled like a failed download.
        if (!partial.renameTo(target)) {
            task.markFailed();
            notifier.cancelNotification(task.getId());
            tellHelpers(task);
            return;
        }
        // Progress is set to the final file length, so full progress shows even when the response
        // gave no total.
        task.setProgress(target.length(), target.length());
        task.markCompleted();
        notifier.onDownloadComplete(task);
        tellHelpers(task);
        // The tag is always the DownloadParams set by startDownload; the template cached under its
        // download id goes to the install tips before the install starts.
        DownloadParams params = (DownloadParams) task.getTag();
        InstallTipsManager.getInstance().addPendingTemplate(AdDownloadCache.getInstance().getTemplate(params.mDownloadid));
        InstallWatcher.getInstance().onDownloadFinish();
        DownloadServiceLauncher.startInstall(context, params.mPkgname, task.getTargetFilePath());
    }

    /** The download service hands a finished APK to the system installer. */
    public void install(String filePath) {
        // An empty path or a missing file does nothing; install errors are only logged.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            return;
        }
        notifier.onInstallStart(new File(filePath));
        AppUtils.installApk(filePath, new AppUtils.InstallCallback() {
            @Override
            public void onError(Throwable throwable) {
                Logger2.printStackTrace(throwable);
            }

            @Override
            public void onSuccess() {
                Logger2.d(TAG, "install " + filePath);
            }
        });
    }
}
