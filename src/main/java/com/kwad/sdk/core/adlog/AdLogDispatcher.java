package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.retry.RetryItem;
import com.kwad.sdk.core.adlog.retry.RetryManager;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;

import java.net.HttpURLConnection;

/**
 * Sends the ad logs waiting in RetryManager again, off the calling thread: each is posted to its url, and one
 * that fails goes back to the queue (RetryManager drops it once it has used its retries or timed out).
 */
public final class AdLogDispatcher {
    private AdLogDispatcher() {
    }

    public static void flushPending() {
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                RetryManager manager = RetryManager.getInstance();
                RetryItem item;
                while ((item = manager.pollForRetry()) != null) {
                    HttpResult result = HttpHelper.doPost(item.url, null, item.params);
                    if (result.httpCode != HttpURLConnection.HTTP_OK) {
                        manager.report(item, item.url, item.params, item.logInfo, item.type, item.scene);
                    }
                }
            }
        });
    }
}
