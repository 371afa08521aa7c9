/*
 * Resolves a color resource for a fragment or an activity. On API 23 and later it passes the theme
 * to the two-argument getColor; below that it uses the older one-argument overload.
 */
package app.ui.color

import android.app.Activity
import android.os.Build
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun getFragmentColor(fragment: Fragment, @ColorRes colorId: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // If the fragment has no activity, the theme argument is null and the color resolves
        // without theme attributes.
        fragment.resources.getColor(colorId, fragment.activity?.theme)
    } else {
        fragment.resources.getColor(colorId)
    }
}

fun getActivityColor(activity: Activity, @ColorRes colorId: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        activity.resources.getColor(colorId, activity.theme)
    } else {
        activity.resources.getColor(colorId)
    }
}
