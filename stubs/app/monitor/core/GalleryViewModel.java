// Stand-in for the analytics back end that app.monitor.bridge.AnalyticsManager forwards key events to
// (an outside SDK class under an obfuscated name; AnalyticsManager checks once that it is there).
// It writes each event to the log.
package app.monitor.core;

import android.util.Log;

import java.util.Map;

public final class GalleryViewModel {
    private static final GalleryViewModel instance = new GalleryViewModel();

    private GalleryViewModel() {
    }

    public static GalleryViewModel getInstance() {
        return instance;
    }

    public void keyBehaviorEvent(String eventId, Map<String, String> args) {
        Log.i("GalleryViewModel", eventId + " " + args);
    }
}
