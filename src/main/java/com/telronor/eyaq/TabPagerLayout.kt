/*
 * Hosts a tab strip and a paged view inflated through data binding, fills both from the visible
 * items of TabRegistry, and keeps tab index, pager page and adapter list item aligned by position.
 * The constructor reads a text size from styled attributes, registers a selection listener and
 * builds a TabLayoutMediator that draws each tab as a LabelImageView with a state-dependent icon,
 * but it does not attach the mediator. Callers then invoke attachTabListener, which stores the
 * listener and runs populateTabs. populateTabs hands the enabled items to setAdapter, which
 * installs the adapter once, attaches the mediator and updates the list. Detaching from the window
 * detaches the mediator and drops the listener.
 */
package com.telronor.eyaq

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import app.binding.DebugLog
import com.u.boh.StringDecoder.decryptString
import app.ui.tabs.registry.TabListUtils
import app.ui.tabs.registry.TabRegistry
import app.ui.tabs.registry.databinding.TabPagerBinding
import app.ui.tabs.registry.provider.BaseServiceProvider
import ui.label.LabelImageView
import ui.pager.TabPagerAdapter

class TabPagerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 45)
    }

    /**
     * Callbacks are forwarded by tabSelectedListener with the tab position and the adapter item at
     * that position; onTabsPopulated fires at the end of a populateTabs call that found items.
     */
    interface TabListener {
        fun onTabReselected2(position: Int, item: BaseServiceProvider)
        fun onTabSelected2(position: Int, item: BaseServiceProvider)
        fun onTabUnselected2(position: Int, item: BaseServiceProvider)
        fun onTabsPopulated()
    }

    private val binding: TabPagerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.d1g, this, true)

    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * When this is null, a selection still updates selectedIndex, but reselect and unselect events
     * are not reported.
     */
    private var listener: TabListener? = null

    /**
     * The TabLayoutMediator linking the tab layout and the pager.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * Index of the currently selected tab.
     */
    private var selectedIndex = 0;

    /**
     * The default tab listener.
     * All tab events are redirected to the given public tab listener
     * if provided.
     */
    private val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Tab positions index straight into the adapter list, so the tab strip and the
                    // list must hold the same items in the same order.
                    val model: BaseServiceProvider = pagerAdapter.list[tab.position]

                    listener?.onTabReselected2(tab.position, model)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // This is stored before notifying, so currentTab already returns the new item
                // inside onTabSelected2.
                selectedIndex = tab.position

                listener?.onTabSelected2(
                    selectedIndex,
                    pagerAdapter.list[selectedIndex]
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {

                    val model: BaseServiceProvider = pagerAdapter.list[tab.position]

                    listener?.onTabUnselected2(tab.position, model)
                }
            }
        }

    init {
        val textSize: Float
        val dimensionElementSet = intArrayOf(
            android.R.attr.textSize,
            R.attr.qfn,
            R.attr.tw1,
            R.attr.nj7,
            R.attr.yoa,
            R.attr.vvk,
            R.attr.h8k,
            R.attr.rto,

            R.attr.f8,
            R.attr.a9m,
            R.attr.xvq,
            R.attr.f13,
            R.attr.qch,
            R.attr.dl8,
            R.attr.uut,
            R.attr.rq8,
            R.attr.pr0,
            R.attr.xyh,
            R.attr.a_x,
            R.attr.cmp,

            R.attr.j_,
            R.attr.d37,
            R.attr.t5p,
            R.attr.a_e,
            R.attr.k3h,
            R.attr.xm7,
            R.attr.ide
        )

        // Only index 0, the platform textSize attribute, is read; when that attribute is absent
        // the size is 0F. The typed array is recycled right after.
        context.obtainStyledAttributes(
            attrs,
            dimensionElementSet,
            defStyleAttr,
            0
        ).apply {
            textSize = getDimension(0, 0F)
        }.recycle()

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The view needs a FragmentActivity context for the tab views and for the fragment manager
        // and lifecycle given to the adapter; any other context makes this cast throw.
        val activity = context as FragmentActivity

        // The two true flags ask the mediator to refresh tabs when the adapter data changes and to
        // scroll smoothly on tab clicks. The callback runs only after attach, and by then
        // pagerAdapter has been assigned below.
        mediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, true
        ) { tab, position ->
            val item: BaseServiceProvider = pagerAdapter.list[position]

            val tabImageView = LabelImageView(activity)
            tabImageView.setTextColors(R.color.n6b)
            tabImageView.setTextSize(textSize)
            tabImageView.setText(item.title)

            // Arguments go by position: zsl tints the selected icon and uwu tints the default one.
            tabImageView.setImageResource(createTabDrawable(
                context,
                item.iconRes,
                item.selectedIconRes,
                R.color.zsl,
                R.color.uwu
            ))

            tab.text = item.title
            tab.customView = tabImageView
        }

        val fragmentManager: FragmentManager = activity.supportFragmentManager

        pagerAdapter = TabPagerAdapter(fragmentManager, activity.lifecycle)
    }

    /**
     * Returns the current [BaseServiceProvider] in focus.
     */
    val currentTab: BaseServiceProvider
        get() = pagerAdapter.list[selectedIndex]

    private fun setOnTabSelectedListener(tabListener: TabListener?) {
        listener = tabListener
    }

    /**
     * Attaches the given tab listener. The listener receives updates of the tabs.
     */
    fun attachTabListener(tabListener: TabListener? = null) {
        // The listener is stored first so that the onTabsPopulated call at the end of populateTabs
        // reaches it.
        setOnTabSelectedListener(tabListener)
        populateTabs()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detach, isAttached reads false, so a later setAdapter call attaches the mediator
        // again; clearing the listener stops callbacks from being forwarded after detach.
        mediator?.detach()
        listener = null
    }

    /**
     * Sets the [TabLayoutMediator] and populates the tabs.
     *
     * If there is no tab data, it logs and returns.
     *
     */
    fun populateTabs() {
        DebugLog.infoFormat(
            StringDecoder.decode(byteArrayOf(), 3),
            StringDecoder.decode(byteArrayOf(), 214)
        )

        val list = TabRegistry.instance.visibleItems

        // With no visible items the method stops here: no adapter is set and onTabsPopulated is
        // not called.
        if (list.isEmpty()) {
            DebugLog.wtfFormat(
                decryptString(byteArrayOf(),78),
                decryptString(byteArrayOf(),186)
            )
            return
        }

        with (TabListUtils) {
            // attachFragments gets the full visible list, while only the filtered list reaches the
            // adapter; for example, with five visible items of which three are enabled, five go to
            // attachFragments and three become tabs.
            attachFragments(list)
            // filtering
            val listEnabled = filterEnabled(list)

            setAdapter(listEnabled)
        }

        // see if we can call this earlier
        listener?.onTabsPopulated()

        DebugLog.infoFormat(
            StringDecoder.decode(byteArrayOf(), 163),
            StringDecoder.decode(byteArrayOf(), 210)
        )
    }

    /**
     * @param context Context used to load the resources.
     * @param defaultRes Default icon.
     * @param defaultColorRes Default icon tint.
     * @param selectedRes Icon for the pressed, focused and selected states.
     * @param selectedColorRes Icon tint for the pressed, focused and selected states.
     * @return A [StateListDrawable] for the tab icon.
     */
    fun createTabDrawable(
        context: Context,
        @DrawableRes defaultRes: Int,
        @DrawableRes selectedRes: Int,
        @ColorRes selectedColorRes: Int? = null,
        @ColorRes defaultColorRes: Int? = null
    ): Drawable {
        // If either icon cannot be loaded, an empty StateListDrawable is returned, so the tab
        // shows no icon instead of failing.
        val postDrawable =
            ResourcesCompat.getDrawable(context.resources, selectedRes, null)
                ?: return StateListDrawable()
        val preDrawable =
            ResourcesCompat.getDrawable(context.resources, defaultRes, null)
                ?: return StateListDrawable()

        // mutate keeps the color filters below from changing other users of the same resource
        // drawable.
        val post = DrawableCompat.wrap(postDrawable.mutate())
        val pre = DrawableCompat.wrap(preDrawable.mutate())

        if (selectedColorRes != null) {
            post.setColorFilter(
                ContextCompat.getColor(
                    context, selectedColorRes
                ), PorterDuff.Mode.SRC_IN
            )
        }
        if (defaultColorRes != null) {
            pre.setColorFilter(
                ContextCompat.getColor(
                    context, defaultColorRes
                ), PorterDuff.Mode.SRC_IN
            )
        }

        // A StateListDrawable uses the first entry whose states all match, so the pressed, focused
        // and selected entries come first. The empty state set matches anything and must be last.
        // A selected tab therefore shows post, and an idle tab shows pre.
        return StateListDrawable().apply {
            listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            ).forEach { state -> addState(intArrayOf(state), post) }

            addState(intArrayOf(), pre)
        }
    }

    private fun setAdapter(list: List<BaseServiceProvider>?) {
        DebugLog.infoFormat(
            StringDecoder.decode(byteArrayOf(), 230),
            StringDecoder.decode(byteArrayOf(), 199)
                    + list?.size
        )
        // Adapter setup runs only on the first call; later calls just update the list.
        if (binding.viewPager.adapter == null) {
            // The limit uses the unfiltered visible count, which is at least the number of pages,
            // so every page stays alive. For example, five visible items with three enabled gives
            // a limit of five for three pages.
            binding.viewPager.offscreenPageLimit = TabRegistry.instance.visibleItems.size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.isUserInputEnabled = false

            binding.viewPager.adapter = this.pagerAdapter
        }

        // The adapter must already be on the pager before attach. Attach is skipped when already
        // attached, because the mediator rejects a second attach.
        if (this.mediator?.isAttached == false) this.mediator?.attach()

        // This runs on every call with the list that populateTabs filtered, after the one-time
        // setup and mediator attach above.
        pagerAdapter.update(list)
    }
}
