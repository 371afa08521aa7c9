package app.ui.attach

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.hooks.ViewHooks
import java.util.WeakHashMap

/**
 * The part the four attach hooks of AdOverlayManager share: a hook takes the views it intercepts on an ad-marked
 * screen once each (the overlay callbacks hand every view on each layout pass) and lets them go when the screen
 * is destroyed (attachActivity, the manager's destroy step).
 */
abstract class ViewAttachHook : ViewHooks {

    override fun bindFragmentView(activity: FragmentActivity, view: View) {
        val views = attached.getOrPut(activity) { mutableListOf() }
        if (views.none { it === view }) {
            views.add(view)
        }
    }

    override fun attachActivity(activity: Activity) {
        attached.remove(activity)
    }

    companion object {
        private val attached = WeakHashMap<Activity, MutableList<View>>()

        /** The views the hooks have taken on this screen. */
        @JvmStatic
        fun attachedViews(activity: Activity): List<View> = attached[activity].orEmpty().toList()
    }
}
