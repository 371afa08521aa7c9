/*
 * Keeps an ordered list of four ViewHooks handlers and routes views to them. dispatch gives a view
 * to the first handler that accepts it, while notifyDestroyed hands the activity to every handler.
 */
package app.ads.lifecycle

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.attach.AdDialogHandler
import app.ui.attach.AdFragmentHandler
import app.ui.attach.AdViewHandler
import app.ui.attach.RecyclerAttachHook
import app.ui.hooks.ViewHooks

object AdOverlayManager {
    /**
     * Order sets priority: if RecyclerAttachHook and AdViewHandler both accept a view, only
     * RecyclerAttachHook binds it.
     */
    private val adHandlers = mutableListOf<ViewHooks>(
        RecyclerAttachHook(),
        AdFragmentHandler(),
        AdDialogHandler(),
        AdViewHandler()
    )

    fun dispatch(activity: Activity, view: View) {
        if (activity is FragmentActivity) {
            // Non-FragmentActivity hosts are ignored, and a view no handler accepts is dropped.
            adHandlers.firstOrNull { it.shouldInterceptView(view) }?.bindFragmentView(
                activity,
                view
            )
        }
    }

    fun notifyDestroyed(activity: Activity) {
        adHandlers.forEach {
            it.attachActivity(activity)
        }
    }
}
