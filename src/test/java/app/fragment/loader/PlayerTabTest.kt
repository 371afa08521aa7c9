/*
 * Exercises the content container and the player tab provider. The first test points the
 * process-wide FragmentRouter at a provider that returns a given fragment, then at a default
 * FragmentRouterFactory, and checks the container's child fragment or its loading frame and
 * message. The second registers the Player test provider with ARouter at the path built from token
 * 207, builds a FragmentProviderImpl for a tab config, and checks that its fragment stream errors
 * while the http.proxyHost system property is set and otherwise gives Player's page with a Payload
 * of the tab's ids.
 */
package app.fragment.loader

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.config.SdkConfig
import app.databinding.fragment.FragmentProviderImpl
import app.fragment.router.FragmentProvider
import app.fragment.router.FragmentRouter
import app.fragment.router.FragmentRouterFactory
import app.player.provider.PlayerProvider
import app.player.provider.VideoStateSource
import app.ui.base.PresenterActivity
import app.ui.fragment.model.Payload
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.u.boh.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerTabTest {

    /** The host fragment has no subclass in the tree; this one names the key the router branch answers. */
    class PlayerContainer : ContainerFragment() {
        /**
         * Token 223 is the key this container asks the router for.
         */
        override fun getContentKey(): String = StringDecoder.token(223)
    }

    class Host : PresenterActivity() {
        /**
         * initView does nothing; the activity only hosts FragmentProviderImpl.
         */
        override fun initView() = Unit
    }

    /** The player SDK's provider, found by ARouter under the path FragmentProviderImpl builds. */
    class Player : PlayerProvider {
        override fun init(context: Context?) = Unit
        override fun createController(context: Context, payload: Payload): VideoStateSource {
            // Records the payload, so the test can see whether FragmentProviderImpl called in and
            // what it passed.
            seen = payload
            return object : VideoStateSource {
                override fun getVideoState(): LiveData<Any> = MutableLiveData()
                override fun getPlayerState(): LiveData<Any> = MutableLiveData()
                /**
                 * Every controller returns the same page fragment, so the test can compare by
                 * identity.
                 */
                override fun getFragment(): Fragment = page
            }
        }

        companion object {
            /**
             * Static, so it keeps a payload from any earlier call within the same process.
             */
            var seen: Payload? = null
            val page = Fragment()
        }
    }

    /**
     * Puts back a default factory so that a replaced provider does not reach other tests.
     */
    @After
    fun restoreRouter() = FragmentRouter.getInstance().assignValue(FragmentRouterFactory())

    private fun show(container: ContainerFragment): ContainerFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return container
    }

    @Test
    fun theContainerShowsTheRoutersFragmentOrItsFailureMessage() {
        val page = Fragment()
        // Delegates everything to a default factory except createFragment, which returns page for
        // any index and action.
        FragmentRouter.getInstance().assignValue(object : FragmentProvider by FragmentRouterFactory() {
            override fun createFragment(currentIndex: Int, action: String): Fragment = page
        })
        val shown = show(PlayerContainer())
        // The router's fragment must sit in the container's fragmentContainer view, with the
        // loading layout hidden.
        assertSame(page, shown.childFragmentManager.findFragmentById(shown.binding.fragmentContainer.id))
        assertEquals(View.GONE, shown.binding.loadingLayout.visibility)

        // the tree's provider (no content SDK) gives no fragment: the container keeps its loading frame with the message
        FragmentRouter.getInstance().assignValue(FragmentRouterFactory())
        val failed = show(PlayerContainer())
        // On failure the loading frame stays, the progress view is hidden, and messageText shows
        // token 134.
        assertEquals(View.VISIBLE, failed.binding.loadingLayout.visibility)
        assertEquals(View.GONE, failed.binding.progressView.visibility)
        assertEquals(StringDecoder.token(134), failed.binding.messageText.text.toString())
    }

    @Test
    fun thePlayerTabRefusesBehindAProxyAndOtherwiseGivesThePlayersFragment() {
        val path = "/app/" + StringDecoder.token(207)
        // Maps the path to Player as a PROVIDER in group "app"; the last two arguments fill
        // RouteMeta.build's priority and extra.
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[path] = RouteMeta.build(RouteType.PROVIDER, Player::class.java, path, "app", null, -1, Int.MIN_VALUE)
        })
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val tab = SdkConfig.TabConfig().apply {
            // Three distinct ids, so the payload check shows that each one reached its own field.
            type = StringDecoder.token(126); sdkAppid = "app-1"; sdkCode = "code-2"; promoteId = "promo-3"
        }
        val provider = FragmentProviderImpl(activity, tab)

        // Sets a proxy host for the whole JVM; the finally block clears it so later code runs
        // without one.
        System.setProperty("http.proxyHost", "127.0.0.1")
        try {
            provider.getFragmentStream().test().assertError(IllegalStateException::class.java)
        } finally {
            System.clearProperty("http.proxyHost")
        }
        // The refusal comes before Player is ever asked for a controller.
        assertNull(Player.seen)

        provider.getFragmentStream().test().assertValue(Player.page)
        // Payload is compared with equals, with the tab's appid, code and promote id given in that
        // order.
        assertEquals(Payload("app-1", "code-2", "promo-3"), Player.seen)
    }
}
