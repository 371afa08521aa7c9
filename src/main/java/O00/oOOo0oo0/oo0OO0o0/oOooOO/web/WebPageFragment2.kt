/*
 * Shows a toolbar screen whose title comes from the public title field. On activity creation, a
 * route request taken from FragmentCache is applied to the fragment; if none is cached, setup
 * stops there. The navigation button finishes the host activity.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.task.FragmentCache
import app.ui.base.BindingFragment
import app.util.codec.decryptString
import kotlin.jvm.JvmField
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding2.ToolbarBinding

class WebPageFragment2() : BindingFragment<ToolbarBinding>() {


    @JvmField
    var title = ""

    private fun onBackClick(fragment: WebPageFragment2, view: View) {
        fragment.activity?.finish()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragmentManager = FragmentCache.getInstance().take(decryptString(byteArrayOf(), 212)) as RouteLauncher.RouteRequest? ?: return

        // applyGroup runs before the title is copied, so any value it gives title is what the
        // toolbar shows.
        fragmentManager.applyGroup(this)
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(
            View.OnClickListener {
                onBackClick(
                    this@WebPageFragment2, it
                )
            })
    }

}
