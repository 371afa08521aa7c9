/*
 * Helpers for provider lists. attachFragments builds and attaches a fragment for each enabled
 * provider, and filterEnabled returns only the enabled providers, keeping their order.
 */
package app.ui.tabs.registry

import androidx.fragment.app.Fragment
import app.binding.DebugLog
import app.ui.tabs.registry.provider.BaseServiceProvider
import app.util.codec.decryptString
import com.u.boh.StringDecoder

// Tab 页面注册与过滤工具。
object TabListUtils {
    private val TAG = decryptString(byteArrayOf(), 60)

    // 为每个已开启的 tab 创建并挂载 Fragment。
    fun attachFragments(items: List<BaseServiceProvider>) {
        DebugLog.infoFormat(StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 195))
        for (item in items) {
            // A disabled provider is logged with its title and skipped, and attachFragment is not
            // called for it.
            if (!item.isEnabled) { DebugLog.infoFormat(decryptString(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 250) + item.title + decryptString(byteArrayOf(), 233)); continue }

            var fragment: Fragment? = null
            // If createFragment throws, the error is printed and attachFragment receives null, so
            // each enabled provider still gets exactly one attachFragment call.
            try {
                fragment = item.createFragment()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            item.attachFragment(fragment)
        }
        DebugLog.infoFormat(decryptString(byteArrayOf(), 63), decryptString(byteArrayOf(), 7))
    }

    /**
     * 过滤掉未开启 tab
     */
    fun filterEnabled(items: List<BaseServiceProvider>): List<BaseServiceProvider> {
        // Works on a copy and leaves the input unchanged; for example, [A on, B off, C on] gives
        // [A, C].
        return mutableListOf<BaseServiceProvider>().apply {
            addAll(items)
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!item.isEnabled) {
                    iterator.remove()
                }
            }
        }
    }
}
