/*
 * Schedules file downloads as WorkManager jobs and relays their progress events to per-task
 * listeners. One shared instance, created by the first getInstance call, registers itself with the
 * default EventBus. addTask records the task's resume and retry flags by URL and fills in a
 * time-based name when none is set. enqueue then picks the target file, derives a task id from a
 * hash of the URL, stores the task and submits a unique DownloadWorker request tagged with that
 * id. TaskEvents arriving on the main thread are routed by id to the listener given to
 * addListener, and removeTask undoes this bookkeeping for a URL.
 */
package app.dispatch.download;

import app.notification.NotificationHelper;
import app.util.PrefsStore;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.u.boh.StringDecoder;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadScheduler {

    /**
     * Tasks keyed by the id that enqueue derives from the URL hash; removeTask searches the values
     * by URL to recover the id.
     */
    private HashMap<Long, TaskInfo> tasks; 
    /**
     * Resume flag per URL, written by addTask and cleared by removeTask; nothing here reads the
     * value itself.
     */
    private HashMap<String, Boolean> resumeFlags; 
    /**
     * Retry flag per URL; removeTask cancels the URL's notification only when this is true.
     */
    private HashMap<String, Boolean> retryFlags;
    /**
     * Listener per task id, looked up by onMessageEvent for each incoming event.
     */
    private HashMap<Long, DownloadListener2> listeners;
    /**
     * Created lazily by getInstance; later calls reuse it and ignore the context they pass.
     */
    private static DownloadScheduler instance;
    /**
     * Context from the first getInstance call, used for WorkManager, NotificationHelper and the
     * cache directories.
     */
    private Context context;

    private DownloadScheduler(Context context) {
        this.context = context;
        tasks = new HashMap<>();
        resumeFlags = new HashMap<>();
        retryFlags = new HashMap<>();
        listeners = new HashMap<>();
        // Registration lets EventBus deliver TaskEvent posts to onMessageEvent.
        EventBus.getDefault().register(this);
    }

    /**
     * Uses the external cache directory and falls back to the internal cache when
     * getExternalCacheDir returns null, for example when external storage is unavailable, then
     * appends a decoded suffix.
     */
    private String getDownloadDir(@NonNull Context context) {
        final File file = context.getExternalCacheDir();
        return (file == null ? context.getCacheDir().getPath() : file.getPath()) + StringDecoder.decode(new byte[]{}, 223);
    }

    /**
     * Cancels every WorkManager job tagged with the id and drops its listener; the entry in tasks
     * stays and is overwritten by the caller.
     */
    private void cancelTask(long taskId) {
        WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskId));
        if (listeners != null && listeners.containsKey(taskId)) {
            listeners.remove(taskId);
        }
    }

    private long enqueue(TaskInfo task) {
        final String name = TaskInfo.getName(task);
        final String dir = TaskInfo.getDir(task);
        final String url = TaskInfo.getUrl(task);
        String fileName = "";
        // The file name is the URL text after the last occurrence of one decoded string, taken
        // only when another decoded string occurs in the URL; otherwise it stays empty.
        if (url.indexOf(StringDecoder.decode(new byte[]{}, 116)) != -1) {
            fileName = url.substring(url.lastIndexOf(StringDecryptKt.decryptString(new byte[]{}, 204)) + 1);
        }
        // replaceAll treats its first argument as a regular expression.
        if (fileName.contains(StringDecryptKt.decryptString(new byte[]{}, 86))) {
            fileName = fileName.replaceAll(StringDecryptKt.decryptString(new byte[]{}, 22), "");
        }
        final String sb = StringDecryptKt.decryptString(new byte[]{}, 127) + fileName;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 123), sb);
        final File file;
        File file2;
        // An empty dir from the task falls back to getDownloadDir.
        if (!TextUtils.isEmpty(dir)) {
            file2 = file = new File(dir, fileName);
        } else {
            file2 = file = new File(getDownloadDir(context), fileName);
        }
        // Parent directories are created up front so the worker can write the file; the result of
        // mkdirs is ignored.
        if (!file2.exists()) {
            file2.getParentFile().mkdirs();
        }
        // 生成任务ID
        final long taskId = (int) (NotificationHelper.getInstance(context).hash(url.getBytes()) & 0xFFFFFFFF);
        // The same URL hashes to the same id, so adding a URL again cancels the earlier work and
        // removes its listener before the task entry is replaced.
        if (tasks.containsKey(taskId)) {
            cancelTask(taskId);
        }

        tasks.put(taskId, task);

        // Everything the worker needs travels in the input data: URL, target path, id, retry flag,
        // priority, thread count, resume flag, name and extra.
        final Data data = new Data.Builder()
        .putString(StringDecryptKt.decryptString(new byte[]{}, 59), url)
        .putString(StringDecoder.decode(new byte[]{}, 160), file.getPath())
        .putLong(StringDecryptKt.decryptString(new byte[]{}, 152), taskId)
        .putBoolean(StringDecryptKt.decryptString(new byte[]{}, 196), TaskInfo.isRetryable(task))
        .putInt(StringDecryptKt.decryptString(new byte[]{}, 68), TaskInfo.getPriority(task))
        .putInt(StringDecoder.decode(new byte[]{}, 193), TaskInfo.getThreadCount(task))
        .putBoolean(StringDecoder.decode(new byte[]{}, 128), TaskInfo.isResumable(task))
        .putString(StringDecoder.decode(new byte[]{}, 210), name)
        .putString(StringDecoder.decode(new byte[]{}, 195), TaskInfo.getExtra(task))
        .build();

        // Tagging with the id lets cancelTask and removeTask cancel by tag without keeping the
        // request.
        final OneTimeWorkRequest task2 = new OneTimeWorkRequest.Builder(DownloadWorker.class)
        .addTag(String.valueOf(taskId))
        .setInputData(data)
        .build();

        // The unique work name is also the id; with KEEP, a request whose name still has
        // unfinished work is dropped rather than replacing it.
        WorkManager.getInstance(context).enqueueUniqueWork(String.valueOf(taskId), ExistingWorkPolicy.KEEP, task2);

        // Stores the newest task id as a string in preferences.
        PrefsStore.putString3(StringDecoder.decode(new byte[]{}, 145), StringDecryptKt.decryptString(new byte[]{}, 191), String.valueOf(taskId));
        return taskId;
    }


    public static DownloadScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadScheduler(context);
        }
        return instance;
    }

    /**
     * Replaces any listener already set for the id. Register after addTask returns the id, because
     * adding the same URL again clears the listener through cancelTask.
     */
    public void addListener(long taskId, DownloadListener2 downloadListener2) {
        listeners.put(taskId, downloadListener2);
    }

    /**
     * Runs on the main thread; events that are null or whose id has no listener are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskEvent taskEvent) {
        if(taskEvent != null){
            DownloadListener2 downloadListener2 = listeners.get(taskEvent.getTaskId());
            if(downloadListener2 != null){
                downloadListener2.onEvent(taskEvent);
            }
        }
    }

    /**
     * When no stored task has this URL, taskID stays 0, so work tagged "0" is cancelled and the
     * maps are cleaned only by URL. IllegalArgumentException is swallowed.
     */
    public void removeTask(String url) {
        try {
            long taskID = 0;
            if (tasks != null) {
                for (Long s : tasks.keySet()) {
                    String url2 = TaskInfo.getUrl(tasks.get(s));
                    if (!TextUtils.isEmpty(url2) && url.equals(url2)) {
                        taskID = s;
                        break;
                    }
                }
            }

            if (retryFlags != null
                    && retryFlags.containsKey(url)
                    && retryFlags.get(url)) {
                NotificationHelper.getInstance(context).cancelNotification(url);
            }

            // 取消下载
            WorkManager.getInstance(context).cancelAllWorkByTag(String.valueOf(taskID));

            // 移除回调
            if (listeners != null && listeners.containsKey(taskID)) 
                listeners.remove(taskID);
            
            // 移除task
            if (tasks != null && tasks.containsKey(taskID)) 
                tasks.remove(taskID);
            
            // 移除断点续传标记
            if (resumeFlags != null && resumeFlags.containsKey(url)) 
                resumeFlags.remove(url);
            
            // 移除重试标记
            if (retryFlags != null && retryFlags.containsKey(url)) 
                retryFlags.remove(url);
            
        } catch (IllegalArgumentException e) {}
    }

    /**
     * Returns 0 for a null task; otherwise returns the id from enqueue. Flags are recorded by URL
     * before enqueue so removeTask can find them.
     */
    public long addTask(TaskInfo task) {
        long taskId = 0;
        if (task != null) {
            String url = TaskInfo.getUrl(task);
            
            // 记录断点保存信息
            resumeFlags.put(url, TaskInfo.isResumable(task));
            
            // 记录错误成功重试信息
            retryFlags.put(url, TaskInfo.isRetryable(task));

            if (TextUtils.isEmpty(TaskInfo.getName(task))) {
                task.setName(String.valueOf(System.currentTimeMillis()));
            }

            taskId = enqueue(task);
        }
        return taskId;
    }

    /**
     * Download parameters built with chained setters that return this, read through static getters
     * taking the task. Defaults: empty dir and extra, priority and threadCount 1, both flags
     * false, null name.
     */
    public static class TaskInfo {
        private String dir = "";
        private String extra = "";
        private String nameValue;
        private String url;
        /**
         * Holds the retry flag read by isRetryable and written by setRetryable.
         */
        private boolean name;
        private boolean resumable;
        private int priority = 1;
        private int threadCount = 1;
        
        public TaskInfo(String url) {
            this.url = url;
        }

        public static String getName(TaskInfo task) {
            return task.nameValue;
        }

        public static boolean isResumable(TaskInfo task) {
            return task.resumable;
        }

        public TaskInfo setName(String name) {
            this.nameValue = name;
            return this;
        }

        public TaskInfo setResumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public TaskInfo setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public TaskInfo setExtra(String extras) {
            this.extra = extras;
            return this;
        }

        public static String getUrl(TaskInfo task) {
            return task.url;
        }

        public static String getExtra(TaskInfo task) {
            return task.extra;
        }

        public static boolean isRetryable(TaskInfo task) {
            return task.name;
        }

        public TaskInfo setRetryable(boolean retryable) {
            this.name = retryable;
            return this;
        }

        public static String getDir(TaskInfo task) {
            return task.dir;
        }

        public TaskInfo setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public static int getThreadCount(TaskInfo task) {
            return task.threadCount;
        }

        public static int getPriority(TaskInfo task) {
            return task.priority;
        }

        public TaskInfo setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }
    }

    /**
     * Receives each TaskEvent for the task id it was registered under, on the main thread.
     */
    public interface DownloadListener2 {
        void onEvent(TaskEvent event);
    }

}
