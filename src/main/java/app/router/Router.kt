package app.router

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's entry to ARouter: starts it with the app's route table, builds postcards and injects routed fields.
 */
class Router private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun register(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val instance = Router()

        @JvmStatic
        fun init(application: Application) {
            ARouter.init(application)
            ARouter.getInstance().addRouteGroup(RouteTable())
        }

        @JvmStatic
        fun getInstance(): Router = instance
    }
}
