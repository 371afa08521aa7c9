/*
 * Process-wide singleton that builds the default tab providers in a fixed order. visibleItems
 * filters them by priority and by the session's blocked state, building a new list on each read.
 */
package app.ui.tabs.registry

import app.binding.layouts.FragmentTabService
import app.databinding5.MainEntryProvider
import app.fragment.service.FragmentService
import app.launch.SessionChecker
import app.router.fragment.ToolFragmentService
import app.ui.tabs.registry.provider.BaseServiceProvider

class TabRegistry private constructor() {
    companion object companion {
        /**
         * Synchronized lazy creation gives one shared instance even when threads race on first
         * access.
         */
        val instance: TabRegistry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabRegistry() }
    }

    private val items = mutableListOf<BaseServiceProvider>()
    fun addItem(provider: BaseServiceProvider) { items.add(provider) }

    // 可见性规则：按 session 状态过滤不该展示的入口
    private fun shouldSkip(provider: BaseServiceProvider): Boolean {
        // Priority 1 is hidden while the session is blocked, priority 2 is hidden unless it is
        // blocked, and any other priority is always shown; for example, with the session blocked,
        // priorities 1, 2 and 3 yield 2 and 3.
        return (provider.priority == 1 && SessionChecker.isBlocked())
            || (provider.priority == 2 && !SessionChecker.isBlocked())
    }

    // 返回默认 tab 中需要展示的部分。
    val visibleItems: List<BaseServiceProvider>
        get() = createDefaultItems().filter { !shouldSkip(it) }

    // 按固定顺序构建默认 tab 列表。
    fun createDefaultItems(): List<BaseServiceProvider> {
        // The list order here becomes the tab order, since the filter keeps the relative order.
        val list = mutableListOf<BaseServiceProvider>()
        list.add(FragmentService())
        list.add(FragmentTabService())
        list.add(ToolFragmentService())
        list.add(MainEntryProvider())
        return list
    }
}
