package app.router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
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

        /** ARouter's own routes (its interceptor and autowired services), which its Gradle plugin registers. */
        private val LIBRARY_ROUTES = arrayOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
        )

        @JvmStatic
        fun init(application: Application) {
            // no Gradle plugin in this build, and no dex to scan: register the library's routes as the plugin would
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            LIBRARY_ROUTES.forEach { register.invoke(null, it) }
            register.invoke(null, PathTokens.Index::class.java.name)
            ARouter.init(application)
            ARouter.getInstance().addRouteGroup(RouteTable())
        }

        @JvmStatic
        fun getInstance(): Router = instance
    }
}
