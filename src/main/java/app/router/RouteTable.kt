package app.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.bridemex.service.HomeActivity
import com.u.boh.StringDecoder
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageFragment
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.WebPageFragment2
import app.ui.dialog.WebDialogFragment
import ads.webbridge.show.AdWebPageService

/**
 * The routes of the app's screens (what ARouter's compiler would generate from @Route).
 */
class RouteTable : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas[PATH_TOKENS] = pathTokens()
        // the web pages' routes, under the hidden path each call site builds (see PathTokens): RouteLauncher.launch opens
        // the routed host, whose top and page containers get the toolbar and the web page; getRouteService builds the page
        webRoute(atlas, RouteType.ACTIVITY, HomeActivity::class.java, 32, 55)
        webRoute(atlas, RouteType.FRAGMENT, WebPageFragment2::class.java, 212)
        webRoute(atlas, RouteType.FRAGMENT, WebPageFragment::class.java, 78, 8)
        // RouteLauncher.getFragment: the full-screen web dialog around that page
        webRoute(atlas, RouteType.FRAGMENT, WebDialogFragment::class.java, 229)
        webRoute(atlas, RouteType.PROVIDER, AdWebPageService::class.java, 253) // WebPageFragment's page service
        // by name, so the table stands while the main screen's own dependencies come into the build
        val main = try { Class.forName(MAIN_ACTIVITY) } catch (e: ClassNotFoundException) { return }
        atlas[MAIN] = RouteMeta.build(RouteType.ACTIVITY, main, MAIN, GROUP, null, -1, Int.MIN_VALUE)
    }

    private fun webRoute(atlas: MutableMap<String, RouteMeta>, type: RouteType, destination: Class<*>, vararg keys: Int) {
        for (key in keys) {
            val path = "/$GROUP/" + StringDecoder.token(key)
            atlas[path] = RouteMeta.build(type, destination, path, GROUP, null, -1, Int.MIN_VALUE)
        }
    }

    companion object {
        const val GROUP = "app"
        const val MAIN = "/$GROUP/main"
        const val MAIN_ACTIVITY = "com.ml.main.MainActivity"
        const val PATH_TOKENS = "/$GROUP/pathTokens"

        @JvmStatic
        fun pathTokens(): RouteMeta =
            RouteMeta.build(RouteType.PROVIDER, PathTokens::class.java, PATH_TOKENS, GROUP, null, -1, Int.MIN_VALUE)
    }
}
