/*
 * Sends retry-related ad log events to CommercialReporter. Each public method builds an
 * AdEventParams with a fixed event type from 1 to 7, the caller's state and, for two of them, a
 * duration. It then passes the params to sendLogInternal, either through sendLog (not forced) or
 * directly with force set. sendLogInternal takes the app id and template from the RetryItem's log
 * info, the retry count, type and scene from the item, and the interval and max retry count from
 * the RetryConfig, then reports one event. Each public method catches any Throwable and passes it
 * to ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller.
 */
package com.kwad.sdk.core.adlog.report;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.retry.RetryConfig;
import com.kwad.sdk.core.adlog.retry.RetryItem;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class AdLogReporter {
    /**
     * The non-forced path, used by event types 1, 2, 4 and 5, which are therefore reported at
     * sample rate 0.1.
     */
    private static void sendLog(RetryItem item, RetryConfig config, AdEventParams adEventParams) {
        sendLogInternal(item, config, false, adEventParams);
    }

    public static void reportAdEvent(RetryItem retryItem, RetryConfig config, int state) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(2)
                    .setState(state);
            sendLog(retryItem, config, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Same payload as reportAdEvent but with event type 3, and sent with force set, so it is
     * sampled at 1.0 instead of 0.1.
     */
    public static void reportAdEventForced(RetryItem retryItem, RetryConfig config, int state) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(3)
                    .setState(state);
            sendLogInternal(retryItem, config, true, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 4, not forced.
     */
    public static void reportAdStatus(RetryItem retryItem, RetryConfig config, int state) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(4)
                    .setState(state);
            sendLog(retryItem, config, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 7, forced like types 3 and 6.
     */
    public static void reportAdTrack(RetryItem retryItem, RetryConfig config, int state) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(7)
                    .setState(state);
            sendLogInternal(retryItem, config, true, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void sendLogInternal(RetryItem retryItem,
                                        RetryConfig config,
                                        boolean force,
                                        AdEventParams adEventParams) {
        // retryItem, its logInfo and config must be non-null. Otherwise the NullPointerException
        // is thrown inside the caller's try block and reported as a caught SDK exception, and no
        // event is sent.
        AdLogInfo log = retryItem.logInfo;
        AdTemplate adTemplate = log.adTemplate;

        // The per-call params carry only event type, state and duration. Every other field is
        // copied here, so all seven report methods produce the same payload layout and differ only
        // in those three values and the sample rate.
        adEventParams.setAppId(log.appId)
                .setRetryCount(retryItem.retryCount)
                .setType(retryItem.type)
                .setScene(retryItem.scene)
                .setRetryIntervalMs(config.retryIntervalMs)
                .setMaxRetryCount(config.maxRetryCount)
                .setAdTemplate(adTemplate);
        // forced reports are sampled at a higher rate
        CommercialReporter.report(CommercialEventBuilder.create()
                .setEvent(decryptString(new byte[] {}, 95))
                .setSampleRate(force ? 1.0 : 0.1)
                .setParams(CommercialParamsHelper.fromTemplate(adTemplate))
                .putExtra(decryptString(new byte[] {}, 29), decryptString(new byte[] {}, 201))
                .setPayload(adEventParams));
    }

    /**
     * Event type 6 with a duration, forced. It differs from reportAdEventWithDuration (type 5)
     * only in type and sampling.
     */
    public static void reportAdEventWithTime(RetryItem retryItem, RetryConfig config, int state, long time) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(6)
                    .setState(state)
                    .setDuration(time);
            sendLogInternal(retryItem, config, true, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 1, not forced.
     */
    public static void reportAdEventBasic(RetryItem retryItem, RetryConfig config, int state) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(1)
                    .setState(state);
            sendLog(retryItem, config, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Event type 5 with a duration, sent through the non-forced path at sample rate 0.1.
     */
    public static void reportAdEventWithDuration(RetryItem retryItem, RetryConfig config, int state, long duration) {
        try {
            AdEventParams adEventParams = AdEventParams.create()
                    .setEventType(5)
                    .setState(state)
                    .setDuration(duration);
            sendLog(retryItem, config, adEventParams);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
