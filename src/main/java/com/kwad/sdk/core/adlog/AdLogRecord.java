package com.kwad.sdk.core.adlog;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.builder.AdLogInfo;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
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

    /** Logs an ad event built with an AdLogParamsBuilder: its sub type as the event, its fields as the text. */
    public static void report(AdTemplate adTemplate, @Nullable JSONObject extData, AdLogParamsBuilder builder) {
        AdLogInfo log = builder.getLog();
        AdTemplateLogReporter.reportAdEventWithDetail(adTemplate, log.subType, null, 0, log.toJson().toString(), null);
    }

    /** A shown part of the ad's page, logged as {@link #report}. */
    public static void reportShow(AdTemplate adTemplate, @Nullable JSONObject extData, AdLogParamsBuilder builder) {
        report(adTemplate, extData, builder);
    }

    /** A click on a part of the ad's page, logged as {@link #report}. */
    public static void reportClick(AdTemplate adTemplate, @Nullable JSONObject extData, AdLogParamsBuilder builder) {
        report(adTemplate, extData, builder);
    }

    public static void reportLog(AdTemplate adTemplate, @Nullable JSONObject extData, AdLogParamsBuilder builder) {
        report(adTemplate, extData, builder);
    }

    /** Logs a shown element of the ad's page, as reportShowAction. */
    public static void reportEvent(AdTemplate adTemplate, int itemType, @Nullable JSONObject extData) {
        reportShowAction(adTemplate, itemType, extData);
    }

    public static void reportAction(AdTemplate adTemplate, int itemType, @Nullable JSONObject extData) {
        reportShowAction(adTemplate, itemType, extData);
    }

    public static void reportAdEvent(AdTemplate adTemplate, int itemType, @Nullable JSONObject extData) {
        reportShowAction(adTemplate, itemType, extData);
    }

    /** Logs a click on an element (or button) of the ad's page, as reportClickAction. */
    public static void reportClick(AdTemplate adTemplate, int itemType) {
        reportClickAction(adTemplate, itemType);
    }

    public static void reportButton(AdTemplate adTemplate, int itemType) {
        reportClickAction(adTemplate, itemType);
    }

    /** Logs an install status of the ad's app (1: the installer was started). */
    public static void reportStatus(AdTemplate adTemplate, int status) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, status, null, 0, null, null);
    }

    /** Logs that the ad's installed app was launched. */
    public static void reportLaunch(AdTemplate adTemplate) {
        AdTemplateLogReporter.reportAdEventWithLabel(adTemplate, 1, null, 0, null, null);
    }

    /** Logs a back press that closed the ad's page. */
    public static void reportBackPressed(AdTemplate adTemplate) {
        AdTemplateLogReporter.reportAdEventSimple(adTemplate, 0, null);
    }

    /** Logs a shake of the device over a shake element of the ad's page (item 157, the shake click's item). */
    public static void reportShake(AdTemplate adTemplate) {
        reportShowAction(adTemplate, 157, null);
    }

    /** Logs that a deep link of the ad opened its app (source: where the link came from, 2 the ad's web page). */
    public static void reportDeepLinkSuccess(AdTemplate adTemplate, String label, int source, @Nullable JSONObject extData) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, 1, label, source, extData == null ? null : extData.toString(), null);
    }

    /** Logs that a deep link of the ad could not be opened. */
    public static void reportDeepLinkFailure(AdTemplate adTemplate, String label, int source, @Nullable JSONObject extData) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, 2, label, source, extData == null ? null : extData.toString(), null);
    }

    /** Logs an event of the ad by its code alone. */
    public static void reportCode(AdTemplate adTemplate, int code) {
        AdTemplateLogReporter.reportAdEventSimple(adTemplate, code, null);
    }

    /** Logs an event of the ad by its code, with the page's extra data. */
    public static void reportWithExt(AdTemplate adTemplate, int code, @Nullable JSONObject extData) {
        AdTemplateLogReporter.reportAdEventWithDetail(adTemplate, code, null, 0, extData == null ? null : extData.toString(), null);
    }

    public static void reportWithParams(AdTemplate adTemplate, @Nullable JSONObject extData, AdLogParamsBuilder builder) {
        report(adTemplate, extData, builder);
    }

    /** Logs that the ad's video started playing. */
    public static void reportStart(AdTemplate adTemplate, @Nullable JSONObject extData) {
        reportShowAction(adTemplate, 0, extData);
    }

    /** Logs a click on the ad itself. */
    public static void reportClick(AdTemplate adTemplate, @Nullable JSONObject extData) {
        reportClickAction(adTemplate, 0);
    }

    /** Logs that the user left the ad's page. */
    public static void reportExit(AdTemplate adTemplate, @Nullable JSONObject extData) {
        reportBackPressed(adTemplate);
    }

    /** Logs where the page's end sent the user (result: 1 the app store, 0 the installed app; source: what asked). */
    public static void reportEnd(AdTemplate adTemplate, int result, int source) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, result, null, source, null, null);
    }

    /** Logs that the ad's extra reward was earned (neoScan: the page was a scan page). */
    public static void reportExtraReward(AdTemplate adTemplate, boolean neoScan) {
        AdTemplateLogReporter.reportAdEventWithText(adTemplate, 1, null, neoScan ? 1 : 0, null, null);
    }

    /** Logs that an element of the ad's page (itemType) was shown, as reportShowAction. */
    public static void reportElementShow(AdTemplate adTemplate, int itemType, @Nullable JSONObject extData) {
        reportShowAction(adTemplate, itemType, extData);
    }

    public static class Result2 extends BaseModel {
        public int code;
        public String msg;
    }
}
