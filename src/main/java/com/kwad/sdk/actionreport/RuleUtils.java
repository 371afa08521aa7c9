/*
 * Shared helpers for the reporting code: list emptiness checks and rounded reciprocals. It also
 * provides a single-threaded background executor for match tasks, quiet close and disconnect, and
 * tag-prefixed debug logging. onError and onDebug have empty bodies, so their call sites across
 * the package do nothing.
 */
package com.kwad.sdk.actionreport;

import app.logging.Log2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.u.boh.StringDecoder;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class RuleUtils {
    /**
     * One core thread, one maximum thread and an unbounded queue, so tasks run strictly one after
     * another in submission order and are not rejected for lack of capacity.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        @Override
        public final Thread newThread(Runnable runnable) {
            ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
            // Each new thread takes the next value of a counter that starts at 1.
            String name = new StringBuilder(StringDecoder.decode(new byte[]{}, 105)).append(getThreadCounter().getAndIncrement()).toString();
            Thread thread = new Thread(threadGroup, runnable, name, 0);
            // A worker created from a daemon thread is still made non-daemon.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            return thread;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Divides at scale 0 with HALF_UP, so the result is a whole number: 0.25 gives 4.0, and 0.4
     * gives 2.5, rounded to 3.0. Going through Double.toString keeps the short decimal form; for
     * example, 0.1 stays 0.1 instead of its binary expansion.
     */
    public static double reciprocal(double value) {
        return new BigDecimal(Double.toString(1.0d)).divide(new BigDecimal(Double.toString(value)), 0, RoundingMode.HALF_UP).doubleValue();
    }

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    public static void execute(Task task) {
        executor.execute(task);
    }

    /**
     * The tag gets a fixed prefix, and the message gets a separator plus the suffix from
     * getMessageSuffix.
     */
    public static void logWithTag(String tag, String message) {
        Log2.debug(buildTag(tag), buildMessage(message));
    }

    private static String buildMessage(String message) {
        return message + StringDecoder.decode(new byte[]{}, 253) + getMessageSuffix();
    }

    private static String buildTag(String tag) {
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 28)).append(tag).toString();
    }

    /**
     * Ignores null and swallows any exception thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Only HttpURLConnection instances are disconnected; other types and null are ignored, and
     * exceptions are swallowed.
     */
    public static void disconnectQuietly(URLConnection connection) {
        try {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        } catch (Throwable e) {
        }
    }

    public static void onError() {
    }

    public static void onDebug() {
    }

    private static String getMessageSuffix() {
        return "";
    }
}
