/*
 * Static wrapper that hands a context, event name and parameter map unchanged to
 * EventReporter.reportWithParams.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

public class EventReporter2 {

    public static void report(Context context, String eventName, HashMap<String, String> params) {
        EventReporter.reportWithParams(context, eventName, params);
    }
}
