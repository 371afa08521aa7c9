package app.util;

import android.content.Context;

import java.util.HashMap;

import app.monitor.bridge.AnalyticsManager;

/** The app's event report with parameters: hands the event on to the analytics facade. */
public class EventReporter {

    public static void reportWithParams(Context context, String eventName, HashMap<String, String> params) {
        AnalyticsManager.getInstance().event(context, eventName, params);
    }

    /** Reports the result event an ad names (its url field). */
    public static void reportResult(Context context, String eventId) {
        AnalyticsManager.getInstance().event(context, eventId);
    }
}
