/*
 * Checks that the container fragment made by ShareInitializer finds its page through the binding
 * registry. A Named item and a route for Page are bound under the same token,
 * FragmentLoader.loadItems loads them, and once the container is attached its child frame must
 * hold a Page. The test then checks that FragmentHelper.replaceFragment swaps a new fragment into
 * that filled frame.
 */
package app.ui.container

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.application.FragmentHelper
import app.binding.model.Named
import app.fragment.loader2.FragmentLoader
import app.inject.binding.ResolveCandidate
import app.inject.binding.ResolveQuery
import app.startup.init.Initializer
import app.startup.providers.ShareInitializer
import com.u.boh.StringDecoder
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerFragmentTest {
    class Page : Fragment()

    class PageItem : Named {
        override fun getId(): Any = StringDecoder.token(161)
        override fun getName(): String = StringDecoder.token(3)
    }

    @Test
    fun theContainerShowsThePageFoundUnderItsKey() {
        // Both bindings are made before loadItems, so the items it loads can include this page.
        ResolveQuery.bind(Named::class.java, ResolveCandidate.binding(PageItem::class.java, Initializer { PageItem() }, 0, 0))
        ResolveQuery.bind(Page::class.java, ResolveCandidate.route(StringDecoder.token(3), 2, Page::class.java, Initializer { Page() }))
        FragmentLoader.loadItems()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = ShareInitializer().create(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        // The activity's manager is flushed first so the container and its view exist. The child
        // manager is flushed next so any page transaction the container queued has run before the
        // lookup.
        activity.supportFragmentManager.executePendingTransactions()
        container.childFragmentManager.executePendingTransactions()
        val shown = container.childFragmentManager.findFragmentById(container.binding.frameLayout.id)
        assertTrue(shown is Page)
        // another page put into the filled frame takes its place
        val next = Page()
        FragmentHelper.replaceFragment(container.childFragmentManager, container.binding.frameLayout.id, next)
        container.childFragmentManager.executePendingTransactions()
        assertSame(next, container.childFragmentManager.findFragmentById(container.binding.frameLayout.id))
    }
}
