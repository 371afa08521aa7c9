/*
 * Routes each lifecycle, crash, upload and event callback of ShareCallback to the AnalyticsManager
 * singleton, passing every argument through unchanged. The class keeps no state of its own, so the
 * order and timing of calls is whatever the caller of this callback uses.
 */
package app.monitor.bridge;

import app.plugin.lifecycle.ShareCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

@ServiceImpl
public class MonitorServiceImpl implements ShareCallback {

    /**
     * Receives the Application from the caller of this callback and hands it straight to the
     * manager.
     */
    @Override
    public void applicationOnCreate(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void init(Context context){
        AnalyticsManager.getInstance().init(context);
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context context) {
        // Passes both the application and its base context on together, in the same order as
        // received.
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void crashUpload(String s, HashMap<String, Object> hashMap) {
        // The name string and the map go to the manager as the same references, so any later
        // change to the map by the caller is visible there.
        AnalyticsManager.getInstance().crashUpload(s, hashMap);
    }

    @Override
    public void realTimeUpload(String s, HashMap<String, Object> hashMap) {
        AnalyticsManager.getInstance().realTimeUpload(s, hashMap);
    }

    @Override
    public void activityOnResume(Activity activity) {
        // The four activity callbacks forward the same Activity reference and add no filtering of
        // their own.
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void activityOnDestroy(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void activityOnPause(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void activityOnCreate(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onSdkInit() {
        // Only makes sure the manager instance exists.
        AnalyticsManager.getInstance();
    }

    @Override
    public void event(Context context, String eventType, HashMap<String, String> data) {
        // Unlike the upload methods, event data is typed as String to String and also carries a
        // Context.
        AnalyticsManager.getInstance().event(context, eventType, data);
    }
}
