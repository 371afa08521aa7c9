/*
 * Describes one tab for a tab registry: its fragment, a title from a string resource, a normal and
 * a selected icon, type code 10086 and priority 0. The class is registered with DRouter as an
 * implementation of Typed. createFragment looks the fragment up by a key from StringDecoder.
 * getTabType, getSelectedIcon and getTitle forward to other getters, so each value is defined in
 * one place.
 */
package app.databinding5

import android.app.Application
import androidx.fragment.app.Fragment
import app.core.context.AppStartup
import app.application.FragmentHelper
import app.binding.util2.ResourceHelper
import app.binding.model.Typed
import app.ui.tabs.registry.provider.BaseServiceProvider
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

@Service(function = [Typed::class])
@IAARouter
class MainEntryProvider : BaseServiceProvider(0), Typed {

    override fun createFragment(): Fragment {
        val context: Application = AppStartup.getContext()
        // When the lookup returns null, a new empty Fragment is returned instead of failing.
        return FragmentHelper.findFragment(context, getFragmentKey()) ?: Fragment()
    }

    fun getTitleText(): String {
        return ResourceHelper.getString(R.string.mtp)
    }

    fun getFragmentKey(): String {
        return StringDecoder.decrypt(byteArrayOf(), 160)
    }

    override fun getTitle(): String {
        return getTitleText()
    }

    fun getTabType(): Int {
        return getType()
    }

    fun getSelectedIcon(): Int {
        return getSelectedIconRes()
    }

    override fun getIconRes(): Int {
        return getNormalIconRes()
    }

    override fun getType(): Int {
        return 10086
    }

    override fun getPriority(): Int {
        return 0
    }

    fun getNormalIconRes(): Int {
        return R.drawable.qik
    }

    override fun getSelectedIconRes(): Int {
        return R.drawable.mag
    }

    companion object {
        /**
         * Runs once, when the companion is first initialised with the class, and its result is
         * discarded.
         */
        init {
            // 类加载时执行一次解码
            StringDecoder.decode(byteArrayOf(), 65)
        }
    }
}
