/*
 * Shows the download-failed label; the dialog's click handler compares against this exact text to
 * retry the download.
 */
package app.jalsavo.dialog;

public class DownloadFailedRunnable implements Runnable {
    public final DialogDownloadCallback callback;
    public DownloadFailedRunnable(DialogDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.progressText.setText("下载失败");
    }
}
