/*
 * Declared as a DRouter service for the Typed function, it supplies one tab's fragment, title,
 * icons, type and priority. createFragment asks FragmentHelper for a fragment by the decoded key.
 * The get*Res, getTitleText and getTabType methods only forward to the plain getters, so both sets
 * return the same values.
 */
package app.binding.layouts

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
import com.u.boh.StringDecoder

@IAARouter
@Service(function = [Typed::class])
class FragmentTabService : BaseServiceProvider(0), Typed {

    companion object {
        /**
         * Computed once, when the companion object is first used.
         */
        val Marker = decryptString(byteArrayOf(),191)
    }
    override fun createFragment(): Fragment {
        val tabFragmentClass = FragmentHelper.createFragment(AppStartup.getContext(), getKey())
        // When the helper returns null, an empty Fragment is shown instead.
        return tabFragmentClass ?: Fragment()
    }

    override fun getTitle(): String {
        return ResourceHelper.getString(R.string.hbq)
    }

    fun getIcon(): Int {
        return R.drawable.n62
    }

    fun getSelectedIcon(): Int {
        return R.drawable.qu4
    }

    override fun getType(): Int {
        return 70001
    }

    override fun getPriority(): Int {
        return 0
    }

    fun getKey(): String {
        // Decoded again on each call. createFragment uses this key for its lookup.
        return StringDecoder.decode(byteArrayOf(),14)
    }

    fun getTitleText(): String {
        return getTitle()
    }

    override fun getSelectedIconRes(): Int {
        return getSelectedIcon()
    }

    fun getTabType(): Int {
        return getType()
    }

    override fun getIconRes(): Int {
        return getIcon()
    }
}
