/*
 * Pairs a decoded bitmap with the LoadTask that produced it; when LoadTask posts it to the main
 * handler, it passes the task's url and the bitmap to the task's callback and prints anything
 * thrown.
 */
package app.image;

import android.graphics.Bitmap;

// 在主线程回调解码成功的结果
public class DeliverRunnable implements Runnable {
    public final LoadTask loadTask;
    public final Bitmap bitmap;

    public DeliverRunnable(LoadTask task, Bitmap bitmap) {
        this.loadTask = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        try {
            loadTask.callback.onLoadSuccess(loadTask.url, bitmap);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
}
