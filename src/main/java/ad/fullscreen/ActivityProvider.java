/*
 * Returns the app context's current activity, or the activity tracker's activity when the context
 * has none.
 */
package ad.fullscreen;

import android.app.Activity;

import ad.bridge.ActivityTracker;
import ad.bridge.AppContext;

public class ActivityProvider {
    public static Activity getActivity(){
        Activity activity = AppContext.getInstance().currentActivity();
        if(activity == null){
            activity = ActivityTracker.getInstance().getActivity();
        }
        return activity;
    }
}
