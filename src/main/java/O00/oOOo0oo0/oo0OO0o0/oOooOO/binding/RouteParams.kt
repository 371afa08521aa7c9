package O00.oOOo0oo0.oo0OO0o0.oOooOO.binding

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looks up the object (a service or a page) registered under a route path; null when none is.
 */
object RouteParams {

    val instance: RouteParams
        get() = this

    @JvmStatic
    fun navigate(path: String): Any? = try {
        ARouter.getInstance().build(path).navigation()
    } catch (e: RuntimeException) {
        // ARouter rejects a path that is not of the form /group/name
        null
    }
}
