/*
 * Supplies ViewPager2 pages from a list of service providers, and the fragment at each position
 * comes from the provider at that index.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.tabs.registry.provider.BaseServiceProvider

class TabPagerAdapter(manager: FragmentManager, lifeCycle: Lifecycle) : FragmentStateAdapter(manager, lifeCycle) {

    private val items = mutableListOf<BaseServiceProvider>()

    // Reuse the provider's existing fragment when it has one, otherwise let it create a new one.
    override fun createFragment(position: Int): Fragment = items[position].existingFragment() ?: items[position].newFragment()

    override fun getItemCount(): Int = items.size

    /**
     * Replaces every provider, so a null or empty list leaves zero pages.
     */
    fun update(list: List<BaseServiceProvider>?) {
        items.clear()
        if (!list.isNullOrEmpty())
            items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the same backing list, so it reflects later updates.
     */
    val list: List<BaseServiceProvider>
        get() = items
}
