package app.ads.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity callbacks (added to app.activity.tracker.ActivityTracker) that note whether an activity
 * of the app has been in the foreground yet; the ad preload waits for that.
 */
class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {

    @Volatile
    private var foregroundSeen = false

    fun isForegroundSeen(): Boolean = foregroundSeen

    override fun onActivityResumed(activity: Activity) {
        foregroundSeen = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val tracker by lazy { ActivityLifecycleTracker() }

        @JvmStatic
        fun getInstance(): ActivityLifecycleTracker = tracker
    }
}
