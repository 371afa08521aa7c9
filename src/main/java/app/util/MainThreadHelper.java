/*
 * Funnels Runnables onto one shared Handler made by MessageDispatcher.createMainHandler; every
 * post method, including post2 and postDelayed2, ends up on that handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.MessageDispatcher;

public class MainThreadHelper {

    public static class HandlerHolder {
        /**
         * Built during HandlerHolder class initialization, which the JVM runs once, lazily and
         * thread-safely, on the first getHandler call.
         */
        private static final Handler sHandler = MessageDispatcher.createMainHandler();

        private HandlerHolder() {}

        public static Handler getHandler() {
            return sHandler;
        }
    }

    public static void post(Runnable action) {
        HandlerHolder.getHandler().post(action);
    }

    public static Handler getHandler() {
        return HandlerHolder.getHandler();
    }

    public static void postDelayed(Runnable action, long delayMillis) {
        HandlerHolder.getHandler().postDelayed(action, delayMillis);
    }

    /** Runs the action now when on the main thread, else posts it there. */
    public static void runOnMainThread(Runnable action) {
        // myLooper() is null on threads without a Looper, so those always post; on the main thread
        // the action finishes before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    public static void post2(Runnable action) {
        post(action);
    }

    public static void postDelayed2(Runnable action, long delayMillis) {
        postDelayed(action, delayMillis);
    }
}
