/*
 * Watches every activity in the application and acts only on those that implement ADInitListener.
 * For such an activity, each global layout pass of its content view walks that view's tree and
 * hands every view to AdOverlayManager. When such an activity is destroyed, the manager is told.
 * Nothing happens until register is called with the application.
 */
package app.ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import app.base.view.ADInitListener

object AdOverlayLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private fun isAdActivity(activity: Activity) =
        activity is ADInitListener

    private fun attachToViews(view: View, activity: Activity) {
        // allViews yields the content view itself plus every descendant, so the root is dispatched
        // too.
        view.allViews.forEach { child ->
            AdOverlayManager.dispatch(activity, child)
        }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!isAdActivity(activity)) return
        val contentView = activity.findViewById<View>(android.R.id.content)
        // This listener runs after every layout pass and is not removed here, so the same views
        // can be dispatched many times.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            attachToViews(contentView,activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!isAdActivity(activity)) return
        AdOverlayManager.notifyDestroyed(activity)
    }

    // 其他生命周期回调默认空实现
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
