/*
 * Registers, through the Service annotation, a tab provider for the Typed interface: it supplies a
 * title from a string resource, normal and selected icons, type code 12007 and priority 0, and
 * builds its fragment by route.
 */
package app.router.fragment

import androidx.fragment.app.Fragment
import app.application.FragmentHelper
import app.binding.model.Typed
import app.binding.util2.ResourceHelper
import app.core.context.AppStartup
import app.ui.tabs.registry.provider.BaseServiceProvider
import app.util.codec.decryptString
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mqa.jdsjzh.R

@Service(function = [Typed::class])
@IAARouter
class ToolFragmentService : BaseServiceProvider(0), Typed {

    /**
     * Looks the route up with the app context from AppStartup; when FragmentHelper returns null, a
     * blank Fragment is returned, so callers never get null.
     */
    override fun createFragment(): Fragment {
        val app = AppStartup.getContext()
        val route = getFragmentRoute()
        val f: Fragment? = FragmentHelper.createFragment(app, route)
        return f ?: Fragment()
    }

    fun getTabTitle(): String {
        return ResourceHelper.getString(R.string.i8l)
    }

    fun getFragmentRoute(): String {
        return decryptString(byteArrayOf(), 211)
    }

    override fun getTitle(): String = getTabTitle()

    fun getTypeCode(): Int = getType()

    override fun getSelectedIconRes(): Int = getSelectedIconResIdBase()

    /**
     * Fixed code; getTypeCode returns this same value.
     */
    override fun getType(): Int = 12007

    override fun getIconRes(): Int = getIconResIdBase()

    override fun getPriority(): Int = 0

    fun getIconResIdBase(): Int {
        return R.drawable.q_0
    }

    fun getSelectedIconResIdBase(): Int {
        return R.drawable.rbl
    }

    companion object {
        init {
            decryptString(byteArrayOf(), 119)
        }
    }
}
