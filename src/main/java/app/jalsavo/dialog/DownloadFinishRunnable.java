/*
 * Runs on the UI thread after a download finishes. It fills the bar and shows open or install,
 * depending on whether the dialog's current packageName is installed.
 */
package app.jalsavo.dialog;

import app.ads.sdk.core.ApkUtils;

public class DownloadFinishRunnable implements Runnable {
    public final DialogDownloadCallback callback;
    public DownloadFinishRunnable(DialogDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.progressBar.setProgress(100);
        if (ApkUtils.isAppInstalled(callback.dialog.getContext(), callback.dialog.packageName)) {
            callback.dialog.progressText.setText("打开");
        } else {
            callback.dialog.progressText.setText("安装");
        }
        // A non-empty apkUrl makes the next button click launch the app or the installer instead
        // of doing nothing.
        callback.dialog.apkUrl = callback.appInfo.getApkUrl();
    }
}
