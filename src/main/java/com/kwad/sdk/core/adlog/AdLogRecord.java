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

    public static class Result2 extends BaseModel {
        public int code;
        public String msg;
    }
}
