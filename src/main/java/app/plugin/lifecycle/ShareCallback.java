package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface ShareCallback {
    void applicationOnCreate(Application application);

    void init(Context context);

    void applicationAttachBaseContext(Application application, Context context);

    /**
     * Options are typed as HashMap rather than Map, so callers must pass a HashMap or a subclass
     * of it.
     */
    void event(Context context, String eventType, HashMap<String, String> data);

    /**
     * Both uploads share one signature, and the data values are typed as Object, so
     * implementers must cast them.
     */
    void crashUpload(String eventName, HashMap<String, Object> data);

    void realTimeUpload(String eventName, HashMap<String, Object> data);


    void activityOnCreate(Activity activity);

    void activityOnDestroy(Activity activity);

    void activityOnResume(Activity activity);

    void activityOnPause(Activity activity);

    void onSdkInit();
}
