/*
 * Exercises the app's service locator after the Robolectric start-up has run. It checks the tab
 * providers returned for Typed, the ordering and scoping of bindings added through
 * ResolveQuery.bind, proxies built for the Callbacks interface, and fragment routes resolved by
 * FragmentHelper. Each test adds its own bindings through ResolveQuery.bind and reads them back
 * through AppStartup.forClass.
 */
package app.inject

import app.application.AppState
import app.application.FragmentHelper
import app.binding.ext.model.ExtensionModelMarker
import app.binding.model.Typed
import app.core.context.AppStartup
import app.fragment.service.FragmentService
import app.inject.binding.ResolveCandidate
import app.inject.binding.ResolveQuery
import app.inject.locator.Callbacks
import app.inject.locator.InstanceBuilder
import app.navigation.RequestGroup
import app.startup.init.Initializer
import app.ui.tabs.registry.provider.BaseServiceProvider
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {
    /**
     * One interface with two implementations whose bindings differ in their last argument, so the
     * lookups show which one wins.
     */
    interface Greeter
    class Low : Greeter
    class High : Greeter

    @Test
    fun theTabProvidersResolveThroughTheirFactoriesAndAnUnknownRouteFallsBack() {
        // the app's start (StartupModule) ran AppStartup.init and AppState.init
        assertSame(RuntimeEnvironment.getApplication(), AppState.application)
        // getAll returns every provider bound to Typed: five are expected from the start-up,
        // exactly one of them a FragmentService.
        val tabs = AppStartup.forClass(Typed::class.java).getAll()
        assertEquals(5, tabs.size)
        val provider = tabs.filterIsInstance<FragmentService>().single()
        // no registered route has the provider's hidden key: FragmentHelper answers null, the provider its plain page
        assertNull(FragmentHelper.createFragment(RuntimeEnvironment.getApplication(), provider.getFragmentKey()))
        assertEquals(androidx.fragment.app.Fragment::class.java, (provider as BaseServiceProvider).createFragment().javaClass)
        // Creating fragments above must leave no request arguments behind in RequestGroup's
        // bundle.
        assertTrue(RequestGroup.getBundle().isEmpty())
        assertNull(FragmentHelper.findFragment(RuntimeEnvironment.getApplication(), StringDecoder.token(1)))
    }

    @Test
    fun priorityScopeAndCallProxies() {
        // High's last argument (5) is above Low's (1), and High wins both get() and the first
        // place in getAll(); Low also has no Initializer.
        ResolveQuery.bind(Greeter::class.java, ResolveCandidate.binding(Low::class.java, null, 0, 1))
        ResolveQuery.bind(Greeter::class.java, ResolveCandidate.binding(High::class.java, Initializer { High() }, 0, 5))
        val first = AppStartup.forClass(Greeter::class.java).get()
        assertTrue(first is High)
        // scope 0 builds anew; scope 2 (ProviderService) keeps its instance
        assertNotSame(first, AppStartup.forClass(Greeter::class.java).get())
        assertEquals(listOf(High::class.java, Low::class.java), AppStartup.forClass(Greeter::class.java).getAll().map { it.javaClass })
        // Two lookups of ExtensionModelMarker must return the very same instance.
        assertSame(AppStartup.forClass(ExtensionModelMarker::class.java).get(), AppStartup.forClass(ExtensionModelMarker::class.java).get())
        // a Call2 bound to Callbacks answers through a proxy only when the argument count fits
        ResolveQuery.bind(Callbacks::class.java, ResolveCandidate.binding(Adder::class.java, null, 0, 0))
        val callbacks = AppStartup.forClass(Callbacks::class.java).get()
        // Adder adds its two arguments, so call(2, 3) reaches Adder.call through the proxy and
        // gives 5.
        assertEquals(5, callbacks.call<Int>(2, 3))
        assertNull(callbacks.call<Int>(2))
        // The proxy must also answer equals, hashCode and toString itself, so it can sit in a set
        // and be printed.
        assertTrue(setOf(callbacks).contains(callbacks) && callbacks.toString().isNotEmpty())
        // no binding: null; no class: an error
        assertNull(AppStartup.forClass(Runnable::class.java).get())
        assertTrue(runCatching { InstanceBuilder.of<Any>(null) }.isFailure)
    }

    @Test
    fun aFragmentRouteBuildsItsFragmentWithTheRequestArguments() {
        // The route's path is also expected in the built fragment's arguments, under the key read
        // back below.
        val path = StringDecoder.token(2)
        // The route ties this path to Page with an Initializer, so createFragment for the path
        // builds a Page through that factory.
        ResolveQuery.bind(Page::class.java, ResolveCandidate.route(path, 2, Page::class.java, Initializer { Page() }))
        val fragment = FragmentHelper.createFragment(RuntimeEnvironment.getApplication(), path)
        assertTrue(fragment is Page)
        assertEquals(path, fragment!!.requireArguments().getString(StringDecoder.token(178)))
        assertTrue(RequestGroup.getBundle().isEmpty())
    }

    class Page : androidx.fragment.app.Fragment()

    /**
     * Adder is bound with a null Initializer, so the locator has only its class to build it from.
     */
    class Adder : Callbacks.Call2<Int, Int, Int> {
        override fun call(p1: Int, p2: Int) = p1 + p2
    }
}
