/*
 * doWork reads the URL, the target path and the task id from the input data. It fails at once when
 * the URL or path is empty; otherwise it shows a notification and streams the response body
 * through download. An IOException posts an error event and, for retryable tasks, asks WorkManager
 * to run again; a final failure cancels the notification. Progress goes out only when the whole
 * percent changes. One OkHttp client is shared by every instance.
 */
package app.dispatch.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.u.boh.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.notification.NotificationHelper;
import app.util.codec.StringDecryptKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one download that DownloadScheduler enqueued: fetches the URL into the target file (resuming a
 * partial file when the task allows it), shows the progress in a notification and posts TaskEvents,
 * which the scheduler hands to the task's listener.
 */
public class DownloadWorker extends Worker {

    // The input keys, as DownloadScheduler.enqueue writes them.
    static final String KEY_URL = StringDecryptKt.decryptString(new byte[]{}, 59);
    static final String KEY_PATH = StringDecoder.decode(new byte[]{}, 160);
    static final String KEY_TASK_ID = StringDecryptKt.decryptString(new byte[]{}, 152);
    static final String KEY_RETRYABLE = StringDecryptKt.decryptString(new byte[]{}, 196);
    static final String KEY_RESUMABLE = StringDecoder.decode(new byte[]{}, 128);
    static final String KEY_NAME = StringDecoder.decode(new byte[]{}, 210);

    /**
     * The limit counts runs: attempt counts 0 and 1 may still retry, and count 2 fails, so a task
     * runs at most three times.
     */
    private static final int MAX_ATTEMPTS = 3;
    private static final OkHttpClient client = new OkHttpClient();

    public DownloadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data in = getInputData();
        String url = in.getString(KEY_URL);
        String path = in.getString(KEY_PATH);
        // 0 when the key is absent; every event still carries it.
        long taskId = in.getLong(KEY_TASK_ID, 0);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            post(new TaskEvent(taskId, TaskEvent.STATE_ERROR, -1, "no url or target"));
            return Result.failure();
        }
        NotificationHelper notifications = NotificationHelper.getInstance(getApplicationContext());
        String name = in.getString(KEY_NAME);
        notifications.showNotification(TextUtils.isEmpty(name) ? url : name, url, url,
                TaskEvent.STATE_RUNNING, NotificationHelper.TYPE_SIMPLE);
        File file = new File(path);
        try {
            download(url, file, in.getBoolean(KEY_RESUMABLE, false), taskId, notifications);
        } catch (IOException e) {
            post(new TaskEvent(taskId, TaskEvent.STATE_ERROR, -1, String.valueOf(e.getMessage())));
            if (in.getBoolean(KEY_RETRYABLE, false) && getRunAttemptCount() + 1 < MAX_ATTEMPTS) {
                return Result.retry();
            }
            // Only a final failure clears the notification; a retry leaves it up for the next run.
            notifications.cancelNotification(url);
            return Result.failure();
        }
        notifications.notifyDownloadFinished(file, url);
        post(new TaskEvent(taskId, TaskEvent.STATE_DONE, file.getPath()));
        return Result.success();
    }

    private void download(String url, File file, boolean resumable, long taskId,
                          NotificationHelper notifications) throws IOException {
        // Resumes only from an existing regular file, using its length as the first byte to
        // request. For example, a 4000-byte partial file sends Range: bytes=4000-.
        long offset = resumable && file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) request.header("Range", "bytes=" + offset + "-");
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores Range answers 200 with the whole file; the file is then
            // overwritten from the start, and the old bytes no longer count toward progress.
            boolean append = offset > 0 && response.code() == 206;
            if (!append) offset = 0;
            long length = body.contentLength();
            // An unknown length (-1) keeps total at -1, so percent stays 0. Otherwise total is the
            // full size: offset 4000 plus 6000 remaining gives 10000, so progress starts near 40.
            long total = length < 0 ? -1 : offset + length;
            long done = offset;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file, append)) {
                int n;
                while ((n = input.read(buffer)) != -1) {
                    // Checked between reads so that stopped work writes no more. The IOException
                    // takes doWork's error path, which may still ask for a retry.
                    if (isStopped()) throw new IOException("stopped");
                    output.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        notifications.updateProgress(percent, url);
                        post(new TaskEvent(taskId, TaskEvent.STATE_RUNNING, percent, (int) total));
                    }
                }
            }
        }
    }

    /**
     * Events go to the default EventBus on the worker's own thread.
     */
    private static void post(TaskEvent event) {
        EventBus.getDefault().post(event);
    }
}
