/*
 * Builds ReportEvent objects with fixed type codes and sends them, tied to an ad template, through
 * CommercialReporter under one category and tag pair. Regular events (types 1, 2, 4, 5) go through
 * sendEvent. Error events (types 3 and 6) call sendReport directly with errorRate true, which
 * raises the ratio tenfold. Every public method catches any Throwable and passes it to
 * ServiceProvider.reportSdkCaughtException, so callers never see a failure. No keyword filtering
 * happens here.
 */
package com.kwad.sdk.commercial.report;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialParamsHelper;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

/**
 * 广告事件上报辅助类
 */
public final class AdReporter {

    /**
     * 以常规采样率上报事件
     */
    private static void sendEvent(AdTemplate adTemplate, CommercialEvent event) {
        // errorRate false selects ratio 0.01.
        sendReport(adTemplate, false, event);
    }

    /**
     * Type 1 event; trackId and stage type are placed on the event as given.
     */
    public static void reportEventType1(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            sendEvent(adTemplate,
                    ReportEvent.create()
                            .setType(1)
                            .setTrackId(trackId)
                            .setStageType(adStageType)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Type 2, otherwise the same as reportEventType1.
     */
    public static void reportEventType2(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            sendEvent(adTemplate,
                    ReportEvent.create()
                            .setType(2)
                            .setTrackId(trackId)
                            .setStageType(adStageType)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Type 4, otherwise the same as reportEventType1.
     */
    public static void reportEventType4(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            sendEvent(adTemplate,
                    ReportEvent.create()
                            .setType(4)
                            .setTrackId(trackId)
                            .setStageType(adStageType)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Type 5, otherwise the same as reportEventType1.
     */
    public static void reportEventType5(AdTemplate adTemplate, int adStageType, String trackId) {
        try {
            sendEvent(adTemplate,
                    ReportEvent.create()
                            .setType(5)
                            .setTrackId(trackId)
                            .setStageType(adStageType)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 错误事件使用较高的采样率上报
     */
    private static void sendReport(AdTemplate adTemplate, boolean errorRate, CommercialEvent commercialEvent) {
        // The template is attached to the event before the shared params are derived from the same
        // template.
        commercialEvent.setAdTemplate(adTemplate);

        // Category and tags are the same for errors and regular events; only the ratio differs,
        // 0.1 when errorRate is true and 0.01 otherwise.
        final CommercialEventBuilder commercialEventBuilder = CommercialEventBuilder.create()
                .setCategory(StringDecryptKt.decryptString(new byte[]{}, 75))
                .setRatio(errorRate ? 0.1 : 0.01)
                .setParams(CommercialParamsHelper.buildParams(adTemplate))
                .setTags(StringDecoder.decode(new byte[]{}, 113), StringDecryptKt.decryptString(new byte[]{}, 34));

        CommercialReporter.report(commercialEventBuilder.setEvent(commercialEvent));
    }

    /**
     * 以错误码 100009 上报错误事件
     */
    public static void reportError(AdTemplate adTemplate, int stageType, String trackId, String errorMsg) {
        try {
            // Type 3 always carries error code 100009; reportErrorWithCode is the path for any
            // other code.
            sendReport(adTemplate, true, ReportEvent.create()
                    .setType(3)
                    .setTrackId(trackId)
                    .setStageType(stageType)
                    .setErrorCode(100009)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * 以给定错误码上报错误事件
     */
    public static void reportErrorWithCode(AdTemplate adTemplate, int stageType, String trackId, int errorCode, String errorMsg) {
        try {
            // Type 6 carries the caller's error code, separate from the fixed-code type 3 events;
            // both use the error ratio 0.1.
            sendReport(adTemplate, true, ReportEvent.create()
                    .setType(6)
                    .setTrackId(trackId)
                    .setStageType(stageType)
                    .setErrorCode(errorCode)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
