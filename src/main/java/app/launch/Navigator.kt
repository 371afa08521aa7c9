/*
 * Wraps ARouter navigation so that each public entry point builds a postcard for a fixed
 * destination route, attaches the caller's routePath as a string extra and navigates from the
 * given context. The plain variants go through navigateWithParam. The callback variants go through
 * navigateWithParamAndCallback, which hands the postcard to the caller before navigation so that
 * extras or flags can be added.
 */
package app.launch

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object Navigator {
    
    /**
     * Differs from navigateToPath and navigateToRoute only in the fixed destination passed to
     * navigateWithParam.
     */
    fun navigateTo(context: Context, routePath: String) {
        navigateWithParam(context, decryptString(byteArrayOf(), 214), routePath)
    }

    fun navigateToPath(context: Context, routePath: String) {
        navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 55), routePath)
    }

    /**
     * The callback runs synchronously on the built postcard before navigation starts.
     */
    fun navigateWithCallback(context: Context, routePath: String, callback: (Postcard) -> Unit) {
        navigateWithParamAndCallback(context, StringDecoder.decode(byteArrayOf(), 101), routePath, callback)
    }

    fun navigateToRoute(context: Context, routePath: String) {
        navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 168), routePath)
    }

    fun navigateWithCallbackAlt(context: Context, routePath: String, callback: (Postcard) -> Unit) {
        navigateWithParamAndCallback(
            context,
            decryptString(byteArrayOf(), 65),
            routePath,
            callback
        )
    }

    fun navigateWithCallbackAndPath(
        context: Context,
        routePath: String,
        callback: (Postcard) -> Unit
    ) {
        navigateWithParamAndCallback(context, StringDecoder.decode(byteArrayOf(), 193), routePath, callback)
    }


    /**
     * 路由跳转
     */
    fun navigateWithParam(context: Context, path: String, routePath: String) {
        // path selects the destination, while the caller's routePath travels as a string extra
        // under a fixed key.
        val postcard: Postcard = ARouter.getInstance()
            .build(path)
            .withString(decryptString(byteArrayOf(), 41), routePath)

        postcard.navigation(context)
    }


    /**
     * Builds the route, lets the callback adjust the postcard, then navigates.
     */
    fun navigateWithParamAndCallback(context: Context, path: String, routePath: String, callback: (Postcard) -> Unit) {
        val postcard: Postcard = ARouter.getInstance()
            .build(path)
            .withString(decryptString(byteArrayOf(), 107), routePath)

        // The callback must run before navigation(context), because changes made to the postcard
        // after that call would not reach the launched destination.
        callback(postcard)
        postcard.navigation(context)
    }

}
