/*
 * Forwards download events for one ad to a JalsaVoDialog. Each callback drops events whose URL
 * differs from the dialog's current ad, then posts a Runnable on the progress text view so the
 * widgets are only touched on the UI thread. Progress, failure, finish and install each get their
 * own Runnable, which reads the dialog through this callback.
 */
package app.jalsavo.dialog;

import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;
import app.util.LogUtils;

import android.text.TextUtils;

public class DialogDownloadCallback implements NativeAdLoader.DownloadCallback {
    public final JalsaVoDialog dialog;
    public final NativeAd appInfo;
    public DialogDownloadCallback(JalsaVoDialog dialog, NativeAd appInfo) {
        this.dialog = dialog;
        this.appInfo = appInfo;
    }

    @Override
    public void onDownloadStart(String url) {
    }

    @Override
    public void onDownloading(int progress, String url) {
        // Compares with the dialog's current ad rather than the stored appInfo, so a listener left
        // over from an ad replaced by setData no longer updates the shown views.
        if (!TextUtils.isEmpty(url) && url.equals(dialog.appInfo.getApkUrl())) {
            LogUtils.logDebug("JalsaVoDialog", "progress->" + progress);
            dialog.progressText.post(new ProgressRunnable(this, progress));
        }
    }

    @Override
    public void onDownloadFailed(String error, String _apkUrl) {
        LogUtils.logDebug("JalsaVoDialog", "errorMsg->" + error);
        if (!TextUtils.isEmpty(_apkUrl) && _apkUrl.equals(dialog.appInfo.getApkUrl())) {
            dialog.progressText.post(new DownloadFailedRunnable(this));
        }
    }

    @Override
    public void onDownloadFinish(String url) {
        if (!TextUtils.isEmpty(url) && url.equals(dialog.appInfo.getApkUrl())) {
            dialog.progressText.post(new DownloadFinishRunnable(this));
        }
    }

    @Override
    public void onInstalled(String pkg, String url) {
        if (!TextUtils.isEmpty(url) && url.equals(dialog.appInfo.getApkUrl())) {
            // Stored before posting so that InstalledRunnable checks the package that was just
            // installed.
            dialog.packageName = pkg;
            dialog.progressText.post(new InstalledRunnable(this));
        }
    }
}
