package app.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the router's work on the main thread or on a worker, as a route's thread policy asks. */
public class ThreadUtils {
    /** Thread policies: on the main thread, on a worker; any other runs where called. */
    public static final int POLICY_MAIN = 1;
    public static final int POLICY_WORKER = 2;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runWithPolicy(int policy, Runnable runnable) {
        if (policy == POLICY_MAIN) {
            runOnUiThread(runnable);
        } else if (policy == POLICY_WORKER) {
            worker.execute(runnable);
        } else {
            runnable.run();
        }
    }
}
