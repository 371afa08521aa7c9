/*
 * Wraps a Context so that routes built through the Router singleton navigate with the wrapped base
 * context; navTo lets the caller configure the postcard first and returns whatever navigation
 * yields.
 */
package app.route.ext

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import app.router.Router

class RouterContext(it: Context) : ContextWrapper(it) {
    val arouter: Router = Router.getInstance()

    fun navTo(
        path: String,
        config: Postcard.() -> Unit
    ): Any? {
        val postcard = arouter.build(path)
        config(postcard)
        return postcard.navigation(
            baseContext
        )
    }
}
