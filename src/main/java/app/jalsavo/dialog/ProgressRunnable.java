/*
 * Applies one progress value on the UI thread to both the bar and the label. For example, 42 sets
 * the bar to 42 and the text to 42%.
 */
package app.jalsavo.dialog;

public class ProgressRunnable implements Runnable {
    public final DialogDownloadCallback callback;
    public final int progress;
    public ProgressRunnable(DialogDownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.dialog.progressBar.setProgress(progress);
        callback.dialog.progressText.setText(progress + "%");
    }
}
