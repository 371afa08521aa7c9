/*
 * Keeps one process-wide, oldest-first queue of ad-log requests to send again, governed by a
 * config parsed once from the browse service's JSON. report queues a new or returning item unless
 * retry is off, its log type is filtered out, or it has hit the retry cap, and it evicts the
 * oldest item when the queue is full. scheduleFlush runs AdLogDispatcher.flushPending on the UI
 * thread when anything is queued. pollForRetry hands back the oldest item, discarding it if it has
 * expired. Each step reports queue figures through AdLogReporter, and report and scheduleFlush
 * send any Throwable to the SDK exception reporter instead of throwing.
 */
package com.kwad.sdk.core.adlog.retry;

import com.u.boh.StringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.adlog.AdLogDispatcher;
import com.kwad.sdk.core.adlog.AdLogStat;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AdBrowseService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ListUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class RetryManager {
    /**
     * The copy-on-write list lets size and empty checks read without locking, while adds and
     * removes go through the synchronized helpers so that pollItem's empty check and remove happen
     * as one step.
     */
    private final List<RetryItem> pendingItems = new CopyOnWriteArrayList<>();
    /**
     * Built once with the singleton; a null result is treated by isDisabled as retry being
     * switched off.
     */
    private final RetryConfig config = JsonUtils.parseModel(ServiceProvider.get(AdBrowseService.class).getJson(), new JsonModelCreator() {
        @Override
        public JsonModel create() {
            return new RetryConfig();
        }
    });

    private RetryManager() {
    }

    public static RetryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private synchronized void addItem(RetryItem item) {
        pendingItems.add(item);
    }

    @Nullable
    private synchronized RetryItem pollItem() {
        if (ListUtils.isEmpty(pendingItems)) {
            return null;
        }
        // Removing index 0 makes the queue first-in first-out; null means it was empty.
        return pendingItems.remove(0);
    }

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    // When set, only log types 1 and 2 are queued for retry
    private boolean isRetryLimited() {
        return config != null && config.onlyImportantLogs;
    }

    private static boolean isImportantType(AdLogInfo offlineLogInfo) {
        if (offlineLogInfo == null) {
            return false;
        }
        return offlineLogInfo.logType == 1 || offlineLogInfo.logType == 2;
    }

    public final void scheduleFlush() {
        try {
            if (isDisabled()) {
                return;
            }
            if (ListUtils.isEmpty(pendingItems)) {
                return;
            }
            HandlerUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    AdLogDispatcher.flushPending();
                }
            });
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    // Takes the oldest item; items older than the configured timeout are dropped
    @Nullable
    public final RetryItem pollForRetry() {
        RetryItem item = pollItem();
        if (item == null) {
            return null;
        }
        AdLogReporter.reportAdStatus(item, config, pendingItems.size());
        long elapsed = System.currentTimeMillis() - item.createTime;
        // timeoutSeconds is scaled to milliseconds, so with a timeout of 60 an item created 60001
        // ms ago is dropped. It has already left the queue, so returning null discards it for
        // good.
        if (elapsed > config.timeoutSeconds * 1000L) {
            AdLogReporter.reportAdEventWithTime(item, config, pendingItems.size(), elapsed);
            Logger2.i(StringDecoder.decode(new byte[]{}, 4), StringDecoder.decode(new byte[]{}, 3) + elapsed + StringDecoder.decode(new byte[]{}, 126) + item);
            return null;
        }
        // Counted as the item leaves for another attempt; report compares this count with
        // maxRetryCount when the item comes back.
        item.retryCount++;
        AdLogReporter.reportAdEventWithDuration(item, config, pendingItems.size(), elapsed);
        Logger2.i(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 193) + item);
        return item;
    }

    public final void report(@Nullable RetryItem retryItem, String url, JSONObject params, AdLogInfo logInfo, int type, String scene) {
        try {
            if (isDisabled()) {
                return;
            }
            if (isRetryLimited() && !isImportantType(logInfo)) {
                return;
            }
            final RetryItem item;
            // A null retryItem marks a first failure and gets a fresh item stamped with the
            // current time. A returning item keeps its original createTime and retryCount, so its
            // timeout and cap carry over.
            if (retryItem == null) {
                if (logInfo != null) {
                    AdLogStat.Data2 data2 = logInfo.getStat() == null ? new AdLogStat.Data2() : logInfo.getStat();
                    // Sets the stat status to 1, creating a stat object if there is none, and
                    // copies the stat JSON into params before the item is built from them.
                    data2.status = 1;
                    logInfo.setStat(data2);
                    JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 144), logInfo.statInfo.toJson().toString());
                }
                item = RetryItem.create().setUrl(url).setParams(params).setLogInfo(logInfo).setCreateTime(System.currentTimeMillis());
            } else {
                item = retryItem;
            }
            // Type and scene are overwritten on every call, for returning items as well as new
            // ones.
            item.setType(type).setScene(scene);
            AdLogReporter.reportAdEventBasic(item, config, pendingItems.size());
            // With maxRetryCount 3, an item whose retryCount has reached 3 is reported and dropped
            // instead of queued.
            if (item.retryCount >= config.maxRetryCount) {
                AdLogReporter.reportAdEventForced(item, config, pendingItems.size());
                Logger2.i(StringDecoder.decode(new byte[]{}, 60), StringDecoder.decode(new byte[]{}, 206) + item.retryCount + StringDecoder.decode(new byte[]{}, 118) + item);
                return;
            }
            // Queue is full: drop the oldest item to make room
            if (pendingItems.size() >= config.maxPendingSize) {
                // The evicted item is only logged and reported, then discarded.
                RetryItem oldest = pollItem();
                Logger2.i(StringDecoder.decode(new byte[]{}, 246), StringDecoder.decode(new byte[]{}, 251) + pendingItems.size() + StringDecoder.decode(new byte[]{}, 87) + oldest);
                AdLogReporter.reportAdTrack(oldest, config, pendingItems.size());
            }
            addItem(item);
            Logger2.i(StringDecoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 131) + pendingItems.size() + StringDecoder.decode(new byte[]{}, 84) + item);
            AdLogReporter.reportAdEvent(item, config, pendingItems.size());
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The JVM builds INSTANCE the first time this holder is touched, which gives lazy, thread-safe
     * creation without explicit locking.
     */
    public static final class InstanceHolder {
        private static final RetryManager INSTANCE = new RetryManager();

        public static RetryManager getInstance() {
            return INSTANCE;
        }
    }
}
