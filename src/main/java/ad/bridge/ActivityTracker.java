package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The ad hub's view of the activities: the one in front (its fallback when the SDK side knows none),
 * and the end of an activity, which drops the hub's ad containers for it. An ad that is discarded
 * leaves its container in the front activity empty.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> front = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return front.get();
    }

    /** Empties the container of the discarded ad's slot in the front activity. */
    public void onDiscard(AdData ad) {
        Activity activity = front.get();
        if (activity == null || ad == null) {
            return;
        }
        HashMap<String, FrameLayout> slots = AppContext.getInstance().viewCache.get("" + activity.hashCode());
        FrameLayout container = slots == null ? null : slots.get(ad.getSlotId());
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (front.get() == activity) {
            front = new WeakReference<>(null);
        }
        AppContext.getInstance().activityOnDestroy(activity);
    }
}
