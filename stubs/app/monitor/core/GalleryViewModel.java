// Stand-in for the optional behaviour-analytics back end that AnalyticsManager.trackKeyEvent forwards key
// events to (the app probes for it with getInstance() and skips it when absent); no such SDK ships here:
// the events are written to the log.
package app.monitor.core;

import android.util.Log;

import java.util.HashMap;

public final class GalleryViewModel {
    private static final GalleryViewModel INSTANCE = new GalleryViewModel();

    private GalleryViewModel() {
    }

    public static GalleryViewModel getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String eventId, HashMap<String, String> args) {
        Log.d("GalleryViewModel", eventId + " " + args);
    }
}
