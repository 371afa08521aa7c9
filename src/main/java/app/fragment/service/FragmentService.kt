/*
 * Exposes a tab page as a Typed service. createFragment asks FragmentHelper for a fragment under
 * the decoded key from getFragmentKey and returns an empty Fragment when the helper returns null.
 * The title and both icons come from app resources. The getTypeCode, getSelectedIconId and
 * getIconId methods forward to the overridden getters.
 */
package app.fragment.service

import androidx.fragment.app.Fragment
import app.application.FragmentHelper
import app.binding.util2.ResourceHelper
import app.binding.model.Typed
import app.ui.tabs.registry.provider.BaseServiceProvider
import app.core.context.AppStartup
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

@Service(function = [Typed::class])
@IAARouter
class FragmentService: BaseServiceProvider(0), Typed {
    override fun createFragment(): Fragment {
        // The empty Fragment fallback keeps this non-null even when the helper cannot build a page
        // for the key.
        return FragmentHelper.createFragment(AppStartup.getContext(), getFragmentKey()) ?: Fragment()
    }

    fun getRouteName(): String {
        return StringDecoder.decode(byteArrayOf(), 6)
    }

    fun loadTitle(): String {
        return ResourceHelper.getString(R.string.b4l)
    }

    fun getFragmentKey(): String {
        return StringDecoder.decode(byteArrayOf(), 66)
    }

    override fun getTitle(): String {
        return loadTitle()
    }

    fun getTypeCode(): Int {
        return getType()
    }

    fun getSelectedIconId(): Int {
        return getSelectedIconRes()
    }

    fun getIconId(): Int {
        return getIconRes()
    }

    override fun getType(): Int {
        // This fixed code is also what getTypeCode returns.
        return 60009
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun getIconRes(): Int {
        return R.drawable.ks4
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.wcx
    }
}
