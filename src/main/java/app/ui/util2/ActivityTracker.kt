/*
 * Keeps a process-wide record of the app's activities once register has run, using the
 * per-activity lifecycle callbacks and the process lifecycle events. Created activities stay in
 * one set until destroyed, and resumed ones stay in another until paused. currentActivity points
 * at the last resumed activity until that same activity stops or is destroyed. isForeground
 * follows the whole process rather than any single activity.
 */
package app.ui.util2

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.util.codec.decryptString

/**
 * The singleton holds strong references to activities; the pause and destroy callbacks drop them
 * from the sets again.
 */
@SuppressLint("StaticFieldLeak")
object ActivityTracker : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField
    val resumedActivities = mutableSetOf<Activity>()
    @JvmField
    val createdActivities = mutableSetOf<Activity>()
init {
    decryptString(byteArrayOf(), 22)
}
    @JvmField
    val isForeground = MutableLiveData(false)

    @JvmField
    var currentActivity: Activity? = null

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    /**
     * Nothing is recorded until this runs. Both hooks are needed: the first feeds the activity
     * sets and currentActivity, and the second feeds isForeground.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Store created activity
        createdActivities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        clearCurrentActivity(activity)
        createdActivities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Remove paused activity from resumedActivities
        resumedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity(activity)
        resumedActivities.add(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    /**
     * Clears only when the stopped activity is still current. For example, if A resumes, then B
     * resumes, then A stops, currentActivity stays B.
     */
    override fun onActivityStopped(activity: Activity) {
        clearCurrentActivity(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isForeground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isForeground.value = false
    }

    /**
     * Finish all created activities except for the specified one.
     * @param except The activity to exclude from finishing (or null to finish all activities).
     */
    fun finishOtherActivities(except: Activity? = null) {
        for (activity in createdActivities) {
            if (activity != except) {
                activity.finish()
            }
        }

    }

    fun clearCurrentActivity(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }
}
