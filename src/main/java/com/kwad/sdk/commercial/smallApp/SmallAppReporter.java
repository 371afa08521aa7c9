/*
 * Each public method picks a step code and forwards to report. report packs the app id, URL and
 * message into a SmallAppInfo and submits it with every event sampled. Anything thrown inside
 * report is caught and passed on, not thrown to the jump code.
 */
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

/**
 * Commercial-log events of a mini-program jump: started, succeeded, failed, and the app left for the
 * background after it. Each event carries the step (status), the mini-program's id and jump URL.
 */
public final class SmallAppReporter {
    /**
     * Sent as SmallAppInfo.status: 1 start, 2 success, 3 error, 4 background after the jump.
     */
    private static final int STATUS_START = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_ERROR = 3;
    private static final int STATUS_BACKGROUND = 4;

    private SmallAppReporter() {
    }

    /**
     * The message lands in desc. jump_from is tagged with the enum constant's name, for example
     * AD_PAGE. A null from throws inside the try, so it is reported instead of sent.
     */
    private static void report(AdTemplate adTemplate, JumpFrom from, int status, String appId, String url, String message) {
        try {
            SmallAppInfo info = new SmallAppInfo();
            info.status = status;
            info.appId = appId;
            info.url = url;
            info.desc = message;
            CommercialReporter.submit(CommercialEventBuilder.create()
                    .setCategory("small_app_jump")
                    .setSampleRate(1.0)
                    .setCommonParams(CommercialParamsHelper.fromTemplate(adTemplate))
                    .setTags("jump_from", from.name())
                    .setEvent(info));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * jumpInfo must be non-null. Its fields are read here, before report's try, so a null throws
     * to the caller.
     */
    public static void reportJumpStart(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo jumpInfo) {
        report(adTemplate, from, STATUS_START, jumpInfo.mediaSmallAppId, jumpInfo.smallAppJumpUrl, null);
    }

    public static void reportJumpSuccess(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo jumpInfo) {
        report(adTemplate, from, STATUS_SUCCESS, jumpInfo.mediaSmallAppId, jumpInfo.smallAppJumpUrl, null);
    }

    /**
     * Unlike start and success, a null jumpInfo is accepted; the app id and URL are then sent as
     * null.
     */
    public static void reportJumpError(AdTemplate adTemplate, JumpFrom from, AdInfo.SmallAppJumpInfo jumpInfo, String message) {
        report(adTemplate, from, STATUS_ERROR, jumpInfo == null ? null : jumpInfo.mediaSmallAppId,
                jumpInfo == null ? null : jumpInfo.smallAppJumpUrl, message);
    }

    /**
     * originId travels in the desc field, where the error step carries its message.
     */
    public static void reportBackgroundAfterJump(AdTemplate adTemplate, JumpFrom from, String appId, String originId, String url) {
        report(adTemplate, from, STATUS_BACKGROUND, appId, url, originId);
    }
}
