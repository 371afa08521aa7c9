package app.tracker.views

import android.content.Context
import android.view.View
import app.core.context.AppStartup

/**
 * View helpers the screens call: show/hide a view, set its click action, and open a route.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }
}

fun View.setOnClick(action: (View) -> Unit) = ViewUtils.setOnClick(this, action)

/** Opens the route through the request core, as the route table resolves it. */
fun sendRequest(context: Context, route: String) {
    AppStartup.fromString(route).start(context, null)
}
