/*
 * Keeps a single process-wide record of which activities exist, which are resumed and which one is
 * current, and publishes whether the app is in the foreground. register hooks two sources:
 * per-activity callbacks from the Application, and process start/stop events from
 * ProcessLifecycleOwner. Each activity callback first logs a debug entry, then updates the shared
 * sets and current activity, then forwards the same event to every listener in callbacks. The
 * process observer writes the foreground LiveData only while setActive has left the tracker
 * active.
 */
package app.activity.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.crypto.AdLiveResult
import app.log.TaggedLogger
import com.u.boh.StringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Tracks activity lifecycle events and manages activity stack
 */
class ActivityTracker private constructor() {

    /**
     * Set on resume and cleared on stop or destroy, so it is null whenever no tracked activity is
     * resumed.
     */
    private var currentActivity: Activity? = null
    
    /**
     * ArraySet ignores a second add of the same activity, so repeated callbacks never duplicate
     * entries.
     */
    private val createdActivities = ArraySet<Activity>()
    private val resumedActivities = ArraySet<Activity>()
    
    /** While false (a screen hands the user to a page of its own), foreground changes are not published. */
    private var active = true

    /**
     * Only gates later process events; it does not re-publish the current state when switched back
     * on.
     */
    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Starts false, so isInForeground reports false until the first process ON_START arrives while
     * active.
     */
    private val mutableForeground = MutableLiveData(false)
    val foreground: LiveData<Boolean> = mutableForeground

    fun getForegroundLiveData(): LiveData<Boolean> = foreground
    
    /**
     * Gets list of currently created activities
     */
    fun getCreatedList(): List<Activity> = createdActivities.toList()
    
    /**
     * Gets list of currently resumed activities
     */
    fun getResumedList(): List<Activity> = resumedActivities.toList()
    
    /**
     * Gets current activity
     */
    fun getCurrentActivityValue(): Activity? = currentActivity

    /**
     * Initializes the tracker with application context
     */
    fun register(application: Application) {
        // Must be called before any activity is created, or earlier activities never enter the
        // sets.
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
        val applicationInstance = ProcessLifecycleOwner.get()
        applicationInstance.lifecycle.addObserver(ProcessObserver())
    }

    /**
     * Finishes all activities except specified one
     */
    fun finishOthers(activity: Activity? = null) {
        // With the default null no activity matches, so every created activity is finished.
        createdActivities.forEach { it.apply { if (activity != this) finish() } }
    }

    /**
     * Checks if app is in foreground
     */
    fun isInForeground(): Boolean = foreground.value == true

    inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        
        override fun onActivityCreated(activity: Activity, savedInstance: Bundle?) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 143),
                StringDecoder.decode(byteArrayOf(), 225) + activity
            )
            createdActivities.add(activity)
            // Listeners run after the set is updated, so getCreatedList already includes this
            // activity inside their callback.
            callbacks.forEach { it.onActivityCreated(activity, savedInstance) }
        }

        override fun onActivityStarted(activity: Activity) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 36),
                StringDecoder.decryptString(byteArrayOf(), 217) + activity
            )
            callbacks.forEach { it.onActivityStarted(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decode(byteArrayOf(), 112),
                StringDecoder.decryptString(byteArrayOf(), 104) + activity
            )
            currentActivity = activity
            resumedActivities.add(activity)
            callbacks.forEach { it.onActivityResumed(activity) }
        }

        override fun onActivityPaused(activity: Activity) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decode(byteArrayOf(), 48),
                StringDecoder.decryptString(byteArrayOf(), 40) + activity
            )
            callbacks.forEach { it.onActivityPaused(activity) }
        }

        override fun onActivityStopped(activity: Activity) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decode(byteArrayOf(), 92),
                StringDecoder.decryptString(byteArrayOf(), 231) + activity
            )
            // When A opens B, Android resumes B before stopping A; without this check, A's stop
            // would clear B as current.
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Removed on stop, not on pause, so a paused but still visible activity stays in the
            // resumed list.
            resumedActivities.remove(activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 25),
                StringDecoder.decode(byteArrayOf(), 192) + activity
            )
            callbacks.forEach { it.onActivitySaveInstanceState(activity, bundle) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 255),
                StringDecoder.decode(byteArrayOf(), 213) + activity
            )
            if (currentActivity == activity) {
                currentActivity = null
            }
            // Destroy drops the activity from the created set, which is what finishOthers
            // iterates.
            createdActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }
    }

    inner class ProcessObserver : LifecycleObserver {
        
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 40),
                StringDecoder.decryptString(byteArrayOf(), 250)
            )
            // If setActive(false) is called and the app then goes to the background, the value
            // stays true until a later event arrives while active.
            if (active) mutableForeground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            TaggedLogger.log(
                AdLiveResult.DEBUG,
                StringDecoder.decryptString(byteArrayOf(), 112),
                StringDecoder.decode(byteArrayOf(), 177)
            )
            if (active) mutableForeground.value = false
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 153)

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
         * tracker, and all three accessors return that same object.
         */
        private val instanceLazy = lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance() = instanceLazy.value

        /** [getInstance] under the names the other callers use. */
        @get:JvmName("getTrackerInstance")
        val instance: ActivityTracker get() = instanceLazy.value

        @JvmStatic
        fun getInstanceLazy() = instanceLazy.value
    }

    /**
     * Listeners are called in insertion order for every activity event after the tracker has
     * updated its own state; adding one does not replay events already seen.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()
}
