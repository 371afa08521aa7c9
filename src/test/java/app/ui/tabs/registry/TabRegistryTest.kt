package app.ui.tabs.registry

import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.tabs.registry.provider.BaseServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The tab visibility rule: priority 1 tabs are left out while the session is blocked (SessionChecker),
 * priority 2 tabs are left out while it is not. The registry's default tabs are all of priority 0, so
 * visibleItems never meets such a tab; the rule is asked directly, as visibleItems asks it per tab.
 */
@RunWith(RobolectricTestRunner::class)
class TabRegistryTest {

    private fun tab(priority: Int) = object : BaseServiceProvider(priority) {
        override fun createFragment() = Fragment()
        override fun getTitle() = ""
        override fun getIconRes() = 0
        override fun getSelectedIconRes() = 0
        override fun getType() = 0
    }

    private fun skippedByPriority(): List<Boolean> {
        val shouldSkip = TabRegistry::class.java.getDeclaredMethod("shouldSkip", BaseServiceProvider::class.java)
        shouldSkip.isAccessible = true
        return (0..2).map { shouldSkip.invoke(TabRegistry.instance, tab(it)) as Boolean }
    }

    @Test
    fun priorityOneTabsHideWhileBlockedAndPriorityTwoTabsShowOnlyThen() {
        assertEquals(listOf(false, false, true), skippedByPriority())

        RuntimeEnvironment.getApplication().getSharedPreferences("sdk_entry", Context.MODE_PRIVATE)
            .edit().putBoolean("flag", true).commit()

        assertEquals(listOf(false, true, false), skippedByPriority())
    }
}
