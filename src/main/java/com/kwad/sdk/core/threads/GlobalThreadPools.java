/*
 * Creates three executors when the class loads and hands them out; nothing here shuts them down.
 */
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared thread pools: a default pool, a cache-I/O thread and a dispatch thread. */
public final class GlobalThreadPools {

    /**
     * Cached pool that reuses idle threads and adds new ones as tasks need them. getExecutor and
     * getDefaultExecutor both return this pool.
     */
    private static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    /**
     * One worker, so cache tasks run one at a time in the order they were submitted.
     */
    private static final ExecutorService CACHE = Executors.newSingleThreadExecutor();
    /**
     * A separate single worker, so dispatch tasks wait neither on cache work nor on each other.
     */
    private static final ExecutorService DISPATCH = Executors.newSingleThreadExecutor();

    private GlobalThreadPools() {
    }

    public static ExecutorService getExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getDefaultExecutor() {
        return DEFAULT;
    }

    public static ExecutorService getCacheExecutor() {
        return CACHE;
    }

    public static ExecutorService getDispatchExecutor() {
        return DISPATCH;
    }
}
