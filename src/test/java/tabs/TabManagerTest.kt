/*
 * Checks TabManager in two ways. load gives the enabled item the page its createFragment returns.
 * The disabled item and the item whose createFragment throws are left without one, and
 * filterAvailable then keeps just the first item. With the sdk_entry flag set to true,
 * createFragment for a TabConfig of type token(242) ends in an error with message token(12).
 */
package tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.SdkConfig
import app.ui.fragment.item.FragmentItem
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabManagerTest {

    /**
     * Each Item builds its page once, so assertSame proves that load stored exactly what
     * createFragment returned; failing makes createFragment throw instead.
     */
    class Item(override val type: Int, private val enabled: Boolean, private val failing: Boolean = false) : FragmentItem() {
        val page = Fragment()
        override fun createFragment(): Fragment = if (failing) throw IllegalStateException() else page
        override val isEnabled: Boolean get() = enabled
        override val layoutId: Int get() = 0
        override val route: String get() = ""
        override fun observeFragments(): Observable<Fragment> = Observable.empty()
    }

    @Test
    fun loadGivesEnabledTabsTheirPagesAndOnlyThoseStayAvailable() {
        val shown = Item(1, enabled = true)
        val off = Item(2, enabled = false)
        val broken = Item(3, enabled = true, failing = true)
        val items = listOf(shown, off, broken)

        TabManager.load(items)

        assertSame(shown.page, shown.fragment)
        assertNull(off.fragment)
        assertNull(broken.fragment)
        assertEquals(listOf(shown), TabManager.filterAvailable(items))
    }

    @Test
    fun theFlagGateRefusesTheGalleryTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commit writes synchronously, so the flag is stored before createFragment reads it.
        activity.getSharedPreferences("sdk_entry", Context.MODE_PRIVATE).edit().putBoolean("flag", true).commit()
        val gallery = SdkConfig.TabConfig().apply { type = StringDecoder.token(242) }

        TabManager.createFragment(activity, gallery).test().assertError { it.message == StringDecoder.token(12) }
    }
}
