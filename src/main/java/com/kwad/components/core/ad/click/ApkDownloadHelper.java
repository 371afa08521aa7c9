package com.kwad.components.core.ad.click;

import android.content.Context;

import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.app.PackageChangeManager;
import com.kwad.sdk.app.PackageListener;
import com.kwad.sdk.core.download.deeplink.DownloadStatusListener;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The state of an app ad's APK on this device, as its action texts need it. */
public final class ApkDownloadHelper {
    private final AdTemplate adTemplate;
    private final List<DownloadStatusListener> listeners = new CopyOnWriteArrayList<>();

    /** The ad's app arriving on the device tells the listeners it is installed (their open texts). */
    private final PackageListener packageListener = new PackageListener() {
        @Override
        public void onPackageAdded(String packageName) {
            if (packageName.equals(AdInfoUtils.getAppPackageName(AdInfoUtils.getAdInfo(adTemplate)))) {
                for (DownloadStatusListener listener : listeners) {
                    listener.onInstalled();
                }
            }
        }

        @Override
        public void onPackageRemoved(String packageName) {
        }
    };

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    /** Whether the ad's app is already installed (then the ad opens it instead of downloading it). */
    public boolean isAppInstalled(Context context) {
        String packageName = AdInfoUtils.getAppPackageName(AdInfoUtils.getAdInfo(adTemplate));
        return packageName != null && AppUtils.isAppInstalled(context, packageName);
    }

    /**
     * Adds a listener of the APK's state and tells it the state now: installed, or idle (not downloaded); the ad's
     * download then tells it its start, progress, pause, end or failure, and the app's arrival its install.
     */
    public void addListener(DownloadStatusListener listener) {
        listeners.add(listener);
        DownloadManager.getInstance().addHelper(this);
        PackageChangeManager.getInstance().removeListener(packageListener);
        PackageChangeManager.getInstance().addListener(packageListener);
        Context context = ServiceProvider.getAppContext();
        if (context != null && isAppInstalled(context)) {
            listener.onInstalled();
        } else {
            listener.onIdle();
        }
    }

    public void removeListener(DownloadStatusListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            DownloadManager.getInstance().removeHelper(this);
            PackageChangeManager.getInstance().removeListener(packageListener);
        }
    }

    /** DownloadManager tells each task's state; the ad's own task goes to the listeners, on the main thread. */
    public void onTaskChanged(final DownloadTask task) {
        if (!String.valueOf(AdInfoUtils.getAdId(adTemplate)).equals(task.getDownloadId())) {
            return;
        }
        // the state as it is now: the listeners hear it later, on the main thread
        final boolean failed = task.isFailed();
        final boolean finished = task.isCompleted();
        final boolean paused = task.isPaused();
        final long soFar = task.getSmallFileSoFarBytes();
        final long total = task.getSmallFileTotalBytes();
        HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public void doTask() {
                int progress = total > 0 ? (int) (soFar * 100 / total) : 0;
                for (DownloadStatusListener listener : listeners) {
                    if (failed) {
                        listener.onDownloadFailed();
                    } else if (finished) {
                        listener.onDownloadFinished();
                    } else if (paused) {
                        listener.onPaused(progress);
                    } else if (soFar == 0) {
                        listener.onDownloadStarted();
                    } else {
                        listener.onProgressUpdate(progress);
                    }
                }
            }
        });
    }
}
