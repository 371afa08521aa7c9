package app.ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.callback.ValueConsumer
import app.item.ViewItem

/**
 * Builds and keeps the view of one native ad; [BaseAdRenderer] is the base of the app's renderers.
 */
interface AdRenderer {
    val view: View?

    fun createView(context: Context, group: ViewGroup, item: ViewItem): View

    fun registerView(context: Context, group: ViewGroup, item: ViewItem)

    fun setView(view: View)

    /** Tells [callback] once [group] is laid out. */
    fun showConsumer(group: ViewGroup, callback: ValueConsumer<Boolean>)
}
