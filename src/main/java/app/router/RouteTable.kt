package app.router

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.ml.main.MainActivity

/**
 * The routes of the app's screens (what ARouter's compiler would generate from @Route).
 */
class RouteTable : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas[MAIN] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, MAIN, GROUP, null, -1, Int.MIN_VALUE)
    }

    companion object {
        const val GROUP = "app"
        const val MAIN = "/$GROUP/main"
    }
}
