package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;

import org.json.JSONObject;

/**
 * The page's reports from JS ({"actionType": n, "payload": text}): each goes to the ad log of the page's ad,
 * with the action type as the log's sub type. Its key and the JSON names are plain names: the tree never names them.
 */
public class PageStatusHandler extends JsonObjectHandler {
    @Nullable
    protected TkPageBridge tkPageBridge;

    public PageStatusHandler(TkPageBridge tkPageBridge) {
        this.tkPageBridge = tkPageBridge;
    }

    @NonNull
    @Override
    public String getKey() {
        return "pageStatus";
    }

    @Override
    protected void handleJson(JSONObject json) {
        handleReport(new ReportAction(json.optInt("actionType"), json.optString("payload")));
    }

    public void handleReport(@NonNull ReportAction reportAction) {
        if (tkPageBridge == null) {
            return;
        }
        AdLogParamsBuilder builder = new AdLogParamsBuilder().setSubType(reportAction.getActionType());
        fillAdLog(builder);
        JSONObject reportData = null;
        try {
            reportData = new JSONObject(reportAction.getPayload());
        } catch (Exception ignored) {
            // a payload that is not JSON goes without report data
        }
        reportAdLog(true, tkPageBridge.getAdTemplate(), reportData, builder);
    }

    public void fillAdLog(AdLogParamsBuilder builder) {
    }

    public void reportAdLog(boolean isSuccess, AdTemplate adTemplate, @Nullable JSONObject reportData,
                            @Nullable AdLogParamsBuilder builder) {
        AdLogRecord.report(adTemplate, reportData, builder);
    }

    @Override
    public void onDestroy() {
        tkPageBridge = null;
    }

    /** One report of the page: its action type and payload. */
    public static final class ReportAction {
        private final int actionType;
        private final String payload;

        public ReportAction(int actionType, String payload) {
            this.actionType = actionType;
            this.payload = payload;
        }

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }
}
