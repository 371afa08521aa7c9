package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface ShareCallback {
    void attach(Application application);

    void init(Context context);

    void setup(Application application, Context context);

    /**
     * Options are typed as HashMap rather than Map, so callers must pass a HashMap or a subclass
     * of it.
     */
    void share(Context context, String item, HashMap<String, String> options);

    /**
     * Start and end share one signature, and the share data values are typed as Object, so
     * implementers must cast them.
     */
    void onShareStart(String shareType, HashMap<String, Object> shareData);

    void onShareEnd(String shareType, HashMap<String, Object> shareData);


    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();
}
