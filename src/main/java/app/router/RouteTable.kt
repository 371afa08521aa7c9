package app.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

/**
 * The routes of the app's screens (what ARouter's compiler would generate from @Route).
 */
class RouteTable : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // by name, so the table stands while the main screen's own dependencies come into the build
        val main = try { Class.forName(MAIN_ACTIVITY) } catch (e: ClassNotFoundException) { return }
        atlas[MAIN] = RouteMeta.build(RouteType.ACTIVITY, main, MAIN, GROUP, null, -1, Int.MIN_VALUE)
    }

    companion object {
        const val GROUP = "app"
        const val MAIN = "/$GROUP/main"
        const val MAIN_ACTIVITY = "com.ml.main.MainActivity"
    }
}
