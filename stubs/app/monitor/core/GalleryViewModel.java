// Stand-in for the key-behaviour analytics backend that app.monitor.bridge.AnalyticsManager probes for
// (an outside SDK, not in the tree): it keeps the last event it was handed and logs it.
package app.monitor.core;

import android.util.Log;

import java.util.HashMap;

public final class GalleryViewModel {

    private static final GalleryViewModel INSTANCE = new GalleryViewModel();

    private String lastEventId;

    private GalleryViewModel() {
    }

    public static GalleryViewModel getInstance() {
        return INSTANCE;
    }

    public void keyBehaviorEvent(String eventId, HashMap<String, String> args) {
        lastEventId = eventId;
        Log.d("GalleryViewModel", eventId + " " + args);
    }
}
