/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, and returns it as a
 * LifecycleOwner only when it is a FragmentActivity.
 */
package app.ui.context

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityResolver {

    fun getLifecycleOwner(context: Context): LifecycleOwner? {
        val activity = getActivity(context)
        return if (activity is FragmentActivity) activity else null
    }

    fun getActivity(context: Context): Activity? {
        var current: Context? = context
        while (current != null) {
            // Application and Service are matched before the general ContextWrapper case, so the
            // walk stops there with null instead of unwrapping their base context.
            when (current) {
                is Application, is Service -> return null
                is Activity -> return current
                is ContextWrapper -> current = current.baseContext
                else -> current = null
            }
        }
        return null
    }
}
