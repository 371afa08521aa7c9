package app.binding.activity

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup

/** The activity of the page that holds an ad container. */
class ViewGroupActivityProvider(val container: ViewGroup) : ActivityProvider {

    override fun getActivity(): Activity? {
        var context = container.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
