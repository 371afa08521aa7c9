package app.ui.fragment.item

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.dailylimit.counter.EventTracker
import io.reactivex.rxjava3.core.Observable

abstract class FragmentItem {
    var fragment: Fragment? = null
    var label: String = ""

    abstract fun createFragment(): Fragment

    // Return true if this item should be selectable
    open val isSelectable: Boolean
        get() = true

    // Return true if this item should be enabled
    open val isEnabled: Boolean
        get() = true

    abstract val layoutId: Int

    abstract val type: Int

    abstract val route: String

    // Return this if there is a custom icon
    open val icon: Drawable?
        get() = null

    abstract fun observeFragments(): Observable<Fragment>

    open fun showFragment() {
        EventTracker.trackSearch(route)
    }
}
