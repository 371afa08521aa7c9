package app.sdk.core.report.dispatch;

import android.content.Context;

import java.util.HashMap;

import app.monitor.bridge.AnalyticsManager;

/** The ad adapters' event sender: hands their report events on to the app's analytics facade. */
public class ReportSender {

    public static ReportSender instance = new ReportSender();

    public void sendEvent(Context context, String eventName, HashMap<String, String> params) {
        AnalyticsManager.getInstance().event(context, eventName, params);
    }
}
