package com.kwad.sdk.core.adlog;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.report.AdTemplateLogReporter;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public class AdLogRecord {

    /** Logs that an element of the ad's page (itemType) was shown. */
    public static void reportShowAction(AdTemplate adTemplate, int itemType, @Nullable JSONObject extData) {
        AdTemplateLogReporter.reportAdEvent(adTemplate, itemType, null);
    }

    /** Logs a click on an element of the ad's page (itemType). */
    public static void reportClickAction(AdTemplate adTemplate, int itemType) {
        AdTemplateLogReporter.reportAdEventSimple(adTemplate, itemType, null);
    }

    /** Logs a failed jump out of the ad (reason: 1 the target is not valid, 2 the start failed). */
    public static void reportJumpFailure(AdTemplate adTemplate, int reason) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, 2, null, reason, null, null);
    }

    /** Logs a named action of the ad with its value. */
    public static void reportAction(AdTemplate adTemplate, String action, int value) {
        reportActionWithExtra(adTemplate, action, value, null);
    }

    public static void reportActionWithExtra(AdTemplate adTemplate, String action, int value, @Nullable JSONObject extData) {
        AdTemplateLogReporter.reportAdEventWithDetail(adTemplate, value, action, 0, extData == null ? null : extData.toString(), null);
    }

    public static class Result2 extends BaseModel {
        public int code;
        public String msg;
    }
}
