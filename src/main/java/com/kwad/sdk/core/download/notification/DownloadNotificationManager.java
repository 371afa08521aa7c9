/*
 * Turns download and install events from the download manager into system notifications with a
 * custom view showing app name, icon, status, size and progress. Each DownloadNotifier callback
 * builds a NotificationState from the task or from cached DownloadParams, binds it onto a progress
 * or install view builder, and passes the result to sendNotification. sendNotification does not
 * post directly: it queues a message on the main-thread NotificationHandler, which throttles,
 * cancels or posts per notification id. postNotification registers ActionReceiver once, before the
 * first post, so that broadcasts from the notification can pause a task or mark its notification
 * as removed. Bitmaps for icons are shared through a static weak-reference cache.
 */
package com.kwad.sdk.core.download.notification;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.DownloadNotifier;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.AdDownloadCache;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.service.api.AdResourceService;
import com.kwad.sdk.utils.PendingIntentUtils;
import com.kwad.sdk.utils.ProgressUtils;
import com.kwad.sdk.utils.ResourceUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DownloadNotificationManager implements DownloadNotifier {
    /**
     * Single main-looper handler shared by all instances; every notification goes through it, so
     * the throttling state it keeps is global per notification id.
     */
    private static final Handler handler = new NotificationHandler();
    /**
     * Registered lazily on the first post and never replaced, so there is one receiver for the
     * process.
     */
    private static ActionReceiver receiver;
    /**
     * Keyed by either a resource name or an absolute file path; weak values let bitmaps be
     * collected, and the loaders re-decode when the reference was cleared or the bitmap recycled.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Guards a one-time lookup of the two AdBrowseService settings below; the first progress,
     * pause or complete callback on this instance fills them in.
     */
    private boolean statsLoaded = false;
    private boolean supportsResume = false;
    private int maxRetry = 0;

    /**
     * Returns the cached bitmap for a resource name, decoding it from the SDK resources on a miss
     * and storing a new weak reference; a null decode result is stored as well and will be retried
     * next time.
     */
    private static Bitmap loadResourceBitmap(Context context, String str) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(str);
        Bitmap bitmap = weakReference != null ? weakReference.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(ResourceUtils.getResources(context), ResourceUtils.getResourceId(context, str));
            bitmapCache.put(str, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Idempotent: after the first call the early return skips registration, so postNotification
     * may call it on every post.
     */
    private static void registerActionReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecryptKt.decryptString(new byte[]{}, 248));
        intentFilter.addAction(StringDecryptKt.decryptString(new byte[]{}, 214));
        // From API 33 a runtime-registered receiver must declare whether it is exported; it is
        // registered as not exported, so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Final step of every post: ensures the action receiver exists and, on API 26+, that the
     * channel exists before notify, because notifications on an unknown channel are not shown
     * there.
     */
    private static void postNotification(int i, Notification notification) {
        registerActionReceiver();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext().getSystemService(StringDecoder.decryptString(new byte[]{}, 48));
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; lights, vibration, sound
                // and badge are then turned off. Creating a channel whose id already exists does
                // not reset settings the user has changed.
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decryptString(new byte[]{}, 34), StringDecryptKt.decryptString(new byte[]{}, 69), 3);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(i, notification);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    /**
     * Converts bytes to decimal megabytes, dividing by 1000 twice, then formats the float with the
     * decoded pattern; for example 2,500,000 bytes becomes the float 2.5.
     */
    @SuppressLint({"DefaultLocale"})
    private static String toMegabyteText(long j) {
        return String.format(StringDecoder.decryptString(new byte[]{}, 12), Float.valueOf(((j / 1000.0f) / 1000.0f)));
    }

    public static String formatMegabytes(long j) {
        return toMegabyteText(j);
    }

    /**
     * Public entry that NotificationHandler uses to actually post once throttling allows.
     */
    public static void notifyNow(int i, Notification notification) {
        postNotification(i, notification);
    }

    /**
     * Reuses the DownloadParams stored as the task tag when present, otherwise starts from an
     * empty one, and overwrites its size, task id and file path from the task; the tag object
     * itself is therefore mutated. Returns null only for a null task.
     */
    private static DownloadParams buildParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        DownloadParams downloadParams = tag instanceof DownloadParams ? (DownloadParams) tag : new DownloadParams();
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * Same cache scheme as loadResourceBitmap, keyed by the file's absolute path and decoded from
     * disk on a miss.
     */
    private static Bitmap loadFileBitmap(File file) {
        String absolutePath = file.getAbsolutePath();
        WeakReference<Bitmap> weakReference = bitmapCache.get(absolutePath);
        Bitmap bitmap = weakReference != null ? weakReference.get() : null;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference<>(bitmap));
        }
        return bitmap;
    }

    /**
     * Warms the icon cache before the first progress update: if the app icon URL is set but no
     * cached file exists yet, a download is requested so fromTask or fromParams can later find the
     * cached file.
     */
    @Override
    public final void onDownloadPrepare(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String str = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(str)) {
                File cachedFile = ServiceProvider.get(AdResourceService.class).getCachedFile(str);
                if (cachedFile == null || !cachedFile.exists()) {
                    ServiceProvider.get(AdResourceService.class).requestDownload(true, str, "", "");
                }
            }
        }
    }

    /**
     * Builds an install-style notification from params cached by onDownloadComplete; the lookup
     * entry is consumed here, and the entry under the same params' file path is dropped too, so a
     * later onInstallStart for that file finds nothing.
     */
    @Override
    public final void onDownloadStart(String str) {
        Context context = ServiceProvider.getContext();
        DownloadParams params = AdDownloadCache.getInstance().getParams(str);
        AdDownloadCache.getInstance().removeParams(str);
        // The params entry is removed before this check, so a missing context still clears it.
        if (context == null || params == null) {
            return;
        }
        AdDownloadCache.getInstance().removeParams(params.filePath);
        NotificationState createFromParams = NotificationState.createFromParams(params, StringDecryptKt.decryptString(new byte[]{}, 138), StringDecoder.decryptString(new byte[]{}, 120));
        InstallNotificationBuilder createBuilder = InstallNotificationBuilder.createBuilder(context);
        if (createBuilder == null) {
            return;
        }
        bindInstallState(context, createBuilder, createFromParams);
        // The content intent launches the package; arg2 value 2 lets the handler post even though
        // no live download task may exist for this id.
        sendNotification(context, createBuilder.build(), false, false, PendingIntentUtils.createLaunchIntent(context, params.mPkgname, params.mTaskId), params.mTaskId, 1, 2);
    }

    /**
     * Called repeatedly while downloading; each call rebuilds the whole custom view from the
     * task's current byte counts.
     */
    @Override
    public final void onDownloadProgress(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null || downloadTask.isNotificationRemoved()) {
            return;
        }
        // The status text depends on whether both downloaded and total byte counts are positive,
        // so a task that has not reported a size yet shows a different status.
        boolean z = downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0;
        String decryptString = z ? StringDecryptKt.decryptString(new byte[]{}, 116) : StringDecoder.decryptString(new byte[]{}, 131);
        if (!this.statsLoaded) {
            this.statsLoaded = true;
            this.supportsResume = ServiceProvider.get(AdBrowseService.class).isResumeSupported();
            this.maxRetry = ServiceProvider.get(AdBrowseService.class).getMaxRetryCount();
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 119));
        // The resume flag and retry count fetched once above are passed into
        // ProgressUtils.calculateProgress through createFromTask.
        NotificationState createFromTask = NotificationState.createFromTask(downloadTask, decryptString, null, this.supportsResume, this.maxRetry);
        ProgressNotificationBuilder createBuilder = ProgressNotificationBuilder.createBuilder(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (createBuilder == null) {
            return;
        }
        bindProgressState(context, createBuilder, createFromTask);
        // Progress notifications get a delete intent; arg1 is 1, and arg2 is 1 once the task is
        // completed so the handler cancels before re-posting.
        sendNotification(context, createBuilder.build(), false, true, null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
    }

    @Override
    public final void onDownloadPaused(DownloadTask downloadTask, boolean z) {
        Context context = ServiceProvider.getContext();
        if (context == null || downloadTask.isNotificationRemoved()) {
            return;
        }
        ProgressNotificationBuilder createBuilder = ProgressNotificationBuilder.createBuilder(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (createBuilder == null) {
            return;
        }
        if (!this.statsLoaded) {
            this.statsLoaded = true;
            this.supportsResume = ServiceProvider.get(AdBrowseService.class).isResumeSupported();
            this.maxRetry = ServiceProvider.get(AdBrowseService.class).getMaxRetryCount();
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 193), StringDecryptKt.decryptString(new byte[]{}, 32));
        bindProgressState(context, createBuilder, NotificationState.createFromTask(downloadTask, StringDecoder.decryptString(new byte[]{}, 111), null, this.supportsResume, this.maxRetry));
        sendNotification(context, createBuilder.build(), false, true, null, downloadTask.getId(), z ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
    }

    /**
     * Switches the notification to the install view once the file is written, and caches the
     * params so onInstallStart and onDownloadStart can find them later.
     */
    @Override
    public final void onDownloadComplete(DownloadTask downloadTask) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        // Must run before the cache writes below, because it fills in the task id and file path
        // that the later lookups rely on.
        DownloadParams buildParams = buildParams(downloadTask);
        if (buildParams == null) {
            return;
        }
        InstallNotificationBuilder createBuilder = InstallNotificationBuilder.createBuilder(context);
        if (createBuilder == null) {
            return;
        }
        if (!this.statsLoaded) {
            this.statsLoaded = true;
            this.supportsResume = ServiceProvider.get(AdBrowseService.class).isResumeSupported();
            this.maxRetry = ServiceProvider.get(AdBrowseService.class).getMaxRetryCount();
        }
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 160), StringDecoder.decryptString(new byte[]{}, 129));
        bindInstallState(context, createBuilder, NotificationState.createFromTask(downloadTask, StringDecryptKt.decryptString(new byte[]{}, 21), StringDecoder.decryptString(new byte[]{}, 53), this.supportsResume, this.maxRetry));
        // Stored under two keys: the target file path, read by onInstallStart, and the package
        // name.
        AdDownloadCache.getInstance().putParams(downloadTask.getTargetFilePath(), buildParams);
        AdDownloadCache.getInstance().putParams(buildParams.mPkgname, buildParams);
        // Tapping the notification starts installation of the downloaded file, carrying the
        // params' install-permission flag.
        PendingIntent createInstallIntent = PendingIntentUtils.createInstallIntent(context, new File(downloadTask.getTargetFilePath()), buildParams.mTaskId, buildParams.requestInstallPermission);
        // Install notifications have no delete intent; arg2 value 1 makes the handler cancel the
        // old progress notification with the same id before posting.
        sendNotification(context, createBuilder.build(), false, false, createInstallIntent, downloadTask.getId(), 1, 1);
    }

    /**
     * Cancels directly through the system service and does not clear pending handler messages, so
     * a queued update for the same id can still post after this call.
     */
    @Override
    public final void cancelNotification(int i) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecryptKt.decryptString(new byte[]{}, 140));
        if (notificationManager != null) {
            notificationManager.cancel(i);
        }
    }

    /**
     * Re-posts the install notification when installation begins, using params cached by
     * onDownloadComplete under this file's absolute path; the entry is removed whether or not it
     * is found.
     */
    @Override
    public final void onInstallStart(File file) {
        Context context = ServiceProvider.getContext();
        if (context == null) {
            return;
        }
        DownloadParams params = AdDownloadCache.getInstance().getParams(file.getAbsolutePath());
        AdDownloadCache.getInstance().removeParams(file.getAbsolutePath());
        if (params == null) {
            return;
        }
        // Records on the ad template, when one is cached for this download id, where the install
        // was started from.
        AdTemplate template = AdDownloadCache.getInstance().getTemplate(params.mDownloadid);
        if (template != null) {
            template.installFrom = StringDecoder.decryptString(new byte[]{}, 124);
        }
        NotificationState createFromParams = NotificationState.createFromParams(params, StringDecoder.decryptString(new byte[]{}, 101), StringDecoder.decryptString(new byte[]{}, 140));
        InstallNotificationBuilder createBuilder = InstallNotificationBuilder.createBuilder(context);
        if (createBuilder == null) {
            return;
        }
        bindInstallState(context, createBuilder, createFromParams);
        // Same arg values as onDownloadStart: bypass throttling and post even without a live task.
        sendNotification(context, createBuilder.build(), false, false, PendingIntentUtils.createInstallIntent(context, file, params.mTaskId, params.requestInstallPermission), params.mTaskId, 1, 2);
    }

    /**
     * Returns false on any failure so bindProgressState falls back to the bundled resource icon.
     */
    private boolean applyFileIcon(ProgressNotificationBuilder progressNotificationBuilder, File file) {
        try {
            progressNotificationBuilder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Fallback icon loader; a failure is logged and reported and leaves the builder without an
     * icon.
     */
    private boolean applyResourceIcon(Context context, ProgressNotificationBuilder progressNotificationBuilder, String str) {
        try {
            progressNotificationBuilder.setIcon(loadResourceBitmap(context, str));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Install-view counterpart of the progress-view file icon loader, with the same fallback
     * contract.
     */
    private boolean applyFileIcon(InstallNotificationBuilder installNotificationBuilder, File file) {
        try {
            installNotificationBuilder.setIcon(loadFileBitmap(file));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Install-view counterpart of the resource fallback.
     */
    private boolean applyResourceIcon(Context context, InstallNotificationBuilder installNotificationBuilder, String str) {
        try {
            installNotificationBuilder.setIcon(loadResourceBitmap(context, str));
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            ExceptionReporter.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the custom view in a low-priority, non-ongoing notification and hands it to the
     * handler as a message: what is the notification id, arg1 and arg2 carry the throttling and
     * cancel/force flags. z2 adds a delete intent that broadcasts the id when the user dismisses
     * the notification.
     */
    private void sendNotification(Context context, RemoteViews remoteViews, boolean z, boolean z2, @Nullable PendingIntent pendingIntent, int i, int i2, int i3) {
        Intent intent;
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, StringDecoder.decryptString(new byte[]{}, 223));
        // setOnlyAlertOnce keeps frequent progress updates from alerting again; priority -1 is the
        // low priority level.
        builder.setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(-1).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils.getAppIconId(context));
        applyCustomView(builder, remoteViews);
        if (z2) {
            intent = new Intent(StringDecryptKt.decryptString(new byte[]{}, 23));
            intent.putExtra(StringDecryptKt.decryptString(new byte[]{}, 75), i);
            builder.setDeleteIntent(PendingIntentUtils.createBroadcastIntent(context, i, intent));
        }
        // Drops any still-queued or throttled update for this id so that only the newest
        // notification is delivered.
        handler.removeMessages(i);
        handler.obtainMessage(i, i2, i3, builder.build()).sendToTarget();
    }

    /**
     * Prefers the decorated custom style with the same view for normal and expanded layouts; if
     * any of those calls throws, it falls back to the plain setContent call.
     */
    private static void applyCustomView(KsNotificationCompat.Builder builder, RemoteViews remoteViews) {
        try {
            builder.setDecoratedCustomStyle().setCustomBigContentView(remoteViews).setCustomContentView(remoteViews);
        } catch (Throwable unused) {
            builder.setContent(remoteViews);
        }
    }

    /**
     * Copies a state snapshot onto the progress view; the icon is taken from the cached file when
     * it exists and loads, otherwise from the resource named by NotificationState.getDefaultText.
     */
    private void bindProgressState(Context context, ProgressNotificationBuilder progressNotificationBuilder, NotificationState notificationState) {
        progressNotificationBuilder.setName(notificationState.getName());
        File iconFile = notificationState.getIconFile();
        if (iconFile == null || !iconFile.exists() || !applyFileIcon(progressNotificationBuilder, iconFile)) {
            applyResourceIcon(context, progressNotificationBuilder, NotificationState.getDefaultText());
        }
        progressNotificationBuilder.setStatus(notificationState.getStatus());
        progressNotificationBuilder.setSize(notificationState.getSizeText());
        progressNotificationBuilder.setPercentNum(notificationState.getPercentNum());
        // Progress is a 0–100 percentage from NotificationState, so the bar maximum is fixed at
        // 100.
        progressNotificationBuilder.setProgress(100, notificationState.getProgress(), false);
        progressNotificationBuilder.setControlBtnPaused(notificationState.isPaused());
    }

    /**
     * Install-view binding: the same icon fallback, but it shows the total size and install text
     * instead of progress.
     */
    private void bindInstallState(Context context, InstallNotificationBuilder installNotificationBuilder, NotificationState notificationState) {
        installNotificationBuilder.setName(notificationState.getName());
        File iconFile = notificationState.getIconFile();
        if (iconFile == null || !iconFile.exists() || !applyFileIcon(installNotificationBuilder, iconFile)) {
            applyResourceIcon(context, installNotificationBuilder, NotificationState.getDefaultText());
        }
        installNotificationBuilder.setStatus(notificationState.getStatus());
        installNotificationBuilder.setSize(notificationState.getTotalSizeText());
        installNotificationBuilder.setInstallText(notificationState.getInstallText());
    }

    /**
     * Immutable-by-convention snapshot of what a notification shows, built only through the two
     * factories, one from a live task and one from cached DownloadParams.
     */
    public static final class NotificationState {
        /**
         * Decoded once; used as the resource name of the fallback icon.
         */
        private static String defaultText = StringDecoder.decryptString(new byte[]{}, 56);
        private File iconFile = null;
        private boolean paused = false;
        private int progress;
        private String name;
        private String status;
        private String totalSizeText;
        private String sizeText;
        private String installText;

        private NotificationState() {
        }

        public static String getDefaultText() {
            return defaultText;
        }

        /**
         * Name and icon come only from a DownloadParams tag; without one, name stays null, which
         * getName turns into an empty string.
         */
        private static NotificationState fromTask(DownloadTask downloadTask, String str, String str2, boolean z, int i) {
            NotificationState notificationState = new NotificationState();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File cachedFile = ServiceProvider.get(AdResourceService.class).getCachedFile(downloadParams.mAppIcon);
                if (cachedFile != null && cachedFile.exists()) {
                    notificationState.iconFile = cachedFile;
                }
                notificationState.name = downloadParams.mAppName;
            }
            notificationState.paused = downloadTask.isPaused();
            notificationState.status = str;
            notificationState.installText = str2;
            notificationState.totalSizeText = formatMegabytes(downloadTask.getSmallFileTotalBytes());
            // ProgressUtils gets the resume flag and retry count along with the byte counts, so
            // the percentage depends on those settings as well.
            notificationState.progress = ProgressUtils.calculateProgress(downloadTask.getSmallFileSoFarBytes(), downloadTask.getSmallFileTotalBytes(), z, i);
            // The downloaded size is derived from the rounded percentage, not the raw byte count:
            // with 10,000,000 total bytes and progress 40 it formats 4,000,000 bytes, then joins
            // that to the total with a decoded separator.
            notificationState.sizeText = formatMegabytes((long) (downloadTask.getSmallFileTotalBytes() * (notificationState.progress * 1.0d / 100.0d))) + StringDecryptKt.decryptString(new byte[]{}, 58) + formatMegabytes(downloadTask.getSmallFileTotalBytes());
            return notificationState;
        }

        public static NotificationState createFromTask(DownloadTask downloadTask, String str, String str2, boolean z, int i) {
            return fromTask(downloadTask, str, str2, z, i);
        }

        public final String getSizeText() {
            return this.sizeText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatus() {
            return this.status;
        }

        public final File getIconFile() {
            return this.iconFile;
        }

        /**
         * Wraps the integer progress between two decoded strings; built on each call rather than
         * stored.
         */
        public final String getPercentNum() {
            return new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 183)).append(this.progress).append(StringDecoder.decryptString(new byte[]{}, 50)).toString();
        }

        public final String getInstallText() {
            return this.installText;
        }

        public final String getName() {
            String str = this.name;
            return str == null ? "" : str;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        public static NotificationState createFromParams(DownloadParams downloadParams, String str, String str2) {
            return fromParams(downloadParams, str, str2);
        }

        /**
         * Used where no live task exists, so there is no progress, pause state or partial size;
         * only totalSizeText comes from the params' mAppSize.
         */
        private static NotificationState fromParams(DownloadParams downloadParams, String str, String str2) {
            NotificationState notificationState = new NotificationState();
            notificationState.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File cachedFile = ServiceProvider.get(AdResourceService.class).getCachedFile(downloadParams.mAppIcon);
                if (cachedFile != null && cachedFile.exists()) {
                    notificationState.iconFile = cachedFile;
                }
            }
            notificationState.status = str;
            notificationState.totalSizeText = formatMegabytes(downloadParams.mAppSize);
            notificationState.installText = str2;
            return notificationState;
        }
    }

    /**
     * Runs on the main looper and remembers per notification id when it last posted, which is what
     * the throttling compares against.
     */
    public static final class NotificationHandler extends Handler {
        private final SparseArray<Long> lastUpdateTimes = new SparseArray<>();

        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        // arg1 == 1 skips throttling; arg2 == 1 cancels before re-posting, arg2 == 2 posts even without a live task.
        @Override
        public final void handleMessage(Message message) {
            // arg2 holds a three-way flag: 1 means cancel first, 2 means force posting; any other
            // value means neither.
            boolean z2 = true;
            boolean z3 = message.arg1 == 1;
            int i2 = message.arg2;
            boolean z4 = i2 == 1;
            if (i2 != 2) {
                z2 = false;
            }
            Long l = this.lastUpdateTimes.get(message.what);
            // If the system service is unavailable the message is dropped without rescheduling.
            NotificationManager notificationManager = (NotificationManager) DownloadManager.getInstance().getContext().getSystemService(StringDecryptKt.decryptString(new byte[]{}, 60));
            if (notificationManager == null) {
                return;
            }
            // An id with no live task is posted only when forced; otherwise any pending updates
            // are cleared and the notification is cancelled.
            if (DownloadManager.getInstance().getTask(message.what) != null || z2) {
                // Throttle updates of the same notification to one per 110 ms
                if (!z3 && l != null && System.currentTimeMillis() - l.longValue() < 110) {
                    // The message is copied because Looper recycles the original after
                    // handleMessage returns; the delay is the rest of the window, e.g. last post
                    // at 1000 ms and now 1050 ms gives 1000 + 110 − 1050 = 60 ms.
                    sendMessageDelayed(Message.obtain(message), (l.longValue() + 110) - System.currentTimeMillis());
                    return;
                }
                if (z4) {
                    notificationManager.cancel(message.what);
                }
                DownloadNotificationManager.notifyNow(message.what, (Notification) message.obj);
                // Recorded after posting so the next non-bypassing update for this id waits at
                // least 110 ms.
                this.lastUpdateTimes.put(message.what, Long.valueOf(System.currentTimeMillis()));
                return;
            }
            removeMessages(message.what);
            notificationManager.cancel(message.what);
        }
    }

    /**
     * Receives the actions registered in registerActionReceiver and maps them onto the download
     * task named by an int extra.
     */
    public static final class ActionReceiver extends BroadcastReceiver {
        /**
         * Pauses through DownloadManager; an id that is missing, zero or has no task is ignored.
         */
        private static void onPauseAction(@NonNull Intent intent) {
            DownloadTask taskFromIntent = taskFromIntent(intent);
            if (taskFromIntent == null) {
                return;
            }
            DownloadManager.getInstance().pauseTask(taskFromIntent.getId());
        }

        /**
         * Only sets a flag on the task; onDownloadProgress and onDownloadPaused check it and stop
         * posting for that task.
         */
        private static void onRemoveAction(@NonNull Intent intent) {
            DownloadTask taskFromIntent = taskFromIntent(intent);
            if (taskFromIntent == null) {
                return;
            }
            taskFromIntent.setNotificationRemoved(true);
        }

        @Nullable
        private static DownloadTask taskFromIntent(Intent intent) {
            int i = intent.getExtras().getInt(StringDecoder.decryptString(new byte[]{}, 96), 0);
            if (i == 0) {
                return null;
            }
            return DownloadManager.getInstance().getTask(i);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored, which also protects taskFromIntent from a null
            // bundle; actions other than the two handled ones do nothing.
            if (intent != null && intent.getExtras() != null) {
                String action = intent.getAction();
                if (StringDecoder.decryptString(new byte[]{}, 85).equals(action)) {
                    onPauseAction(intent);
                } else if (StringDecryptKt.decryptString(new byte[]{}, 155).equals(action)) {
                    onRemoveAction(intent);
                }
            }
        }
    }
}
