/*
 * Hosts a TabPagerLayout and reports page analytics for it. onViewCreated logs one visit event and
 * registers the fragment as the pager's tab listener, so the tab callbacks begin only after that.
 * Tab start and end events are keyed by tab title: onTabsPopulated and onTabSelected2 start a
 * page, and onTabUnselected2 and onDestroy end one. onTabSelected2 also logs a switch event and
 * sends either a stopped or a started notification to EventLogger.
 */
package app.ui.fragment.host

import android.os.Bundle
import android.view.View
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry
import app.logging.events.EventCallback
import app.logging.bridge.EventLogger
import app.monitor.bridge.AnalyticsManager
import app.ui.base.fragment.BaseBindingFragment
import app.ui.base.fragment.BaseViewModel
import app.ui.fragment.host.databinding.TabPageBinding
import app.ui.tabs.registry.provider.BaseServiceProvider
import app.util.codec.decryptString
import com.telronor.eyaq.TabPagerLayout
import com.u.boh.StringDecoder

// 承载 TabPagerLayout 的 Fragment，负责页面统计上报与 tab 切换回调。
class TabPageFragment : BaseBindingFragment<TabPageBinding, BaseViewModel>(),
    TabPagerLayout.TabListener {

    // 上报页面访问事件，事件内容取决于 SdkEntry 的开关状态。
    private fun reportPageEvent() {
        // The flag only decides which event name and parameter pair are used, and each branch logs
        // exactly one event.
        if (SdkEntry.isFlagEnabled()) {
            AnalyticsLogger.logEvent(
                decryptString(byteArrayOf(), 104),
                mapOf(StringDecoder.decode(byteArrayOf(), 15) to decryptString(byteArrayOf(), 135))
            )
        } else {
            AnalyticsLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 118),
                mapOf(decryptString(byteArrayOf(), 140) to decryptString(byteArrayOf(), 148))
            )
        }
    }

    // 页面销毁时上报当前 tab 的页面结束事件。
    override fun onDestroy() {
        super.onDestroy()
        // Ends the page for whichever tab is current at destroy time, closing the start that
        // onTabsPopulated or onTabSelected2 reported for it.
        AnalyticsManager.getInstance().onPageEnd(binding.tabPager.currentTab.title)
    }

    // 上报访问事件并挂载 TabPager 监听。
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportPageEvent()
        // The listener is attached after the visit event has been logged, and no tab callback
        // reaches this fragment before this call.
        binding.tabPager.attachTabListener(this)
    }

    // 上报当前 tab 的页面开始事件。
    override fun onTabsPopulated() {
        // Starts the page for the tab that is current once the tabs exist; later switches are
        // reported by onTabSelected2.
        AnalyticsManager.getInstance().onPageStart(binding.tabPager.currentTab.title)
    }

    // Tab 切换：上报页面开始与切换事件，并通知事件记录器。
    override fun onTabSelected2(index: Int, tab: BaseServiceProvider) {
        // Together with onTabUnselected2, this keeps one start and one end per tab switch, using
        // the tab's title as the page name.
        AnalyticsManager.getInstance().onPageStart(tab.title)
        AnalyticsLogger.logEvent(
            decryptString(byteArrayOf(), 154),
            mapOf(decryptString(byteArrayOf(), 161) to tab.title)
        )
        // The canHandle result decides between a stopped and a started notification, and each call
        // gets a new EventCallback.
        if (EventLogger.instance.canHandle(StringDecoder.decode(byteArrayOf(), 57))) {
            EventLogger.instance.notifyStopped(this, decryptString(byteArrayOf(), 47), EventCallback())
        } else {
            EventLogger.instance.notifyStarted(this, decryptString(byteArrayOf(), 98), EventCallback())
        }
    }

    // Tab 重新选择：当前不做额外处理。
    override fun onTabReselected2(index: Int, tab: BaseServiceProvider) {
    }

    // Tab 取消选择：上报页面结束事件。
    override fun onTabUnselected2(index: Int, tab: BaseServiceProvider) {
        // Ends the page for the tab being left, before or alongside the start of the next one.
        AnalyticsManager.getInstance().onPageEnd(tab.title)
    }

}
