/*
 * Handles an incoming link intent by its path. Paths that split into three or more segments are
 * matched against DeepLinkTarget keys and routed with the key, the third segment and the query as
 * string extras. Shorter paths are handed to ConfigLoader, which calls back with a route to build.
 * The activity finishes once a route is chosen or the path is rejected.
 */
package com.ixletro

import app.binding.layout2.AnalyticsLogger
import app.config.store.ConfigLoader
import app.config.store.link.target.DeepLinkTarget
import app.router.Router
import app.ui.base.PresenterActivity
import app.route.ext.RouterContext
import app.ui.task.FragmentCache
import app.binding.DebugLog
import com.u.boh.StringDecoder

class DeepLinkActivity : PresenterActivity() {

    override fun initView() {
        val scheme = intent.data?.path
        val query = intent.data?.query
        // A missing intent data gives a null path and exits here; the check also smart-casts
        // scheme to non-null for the split below.
        if (scheme.isNullOrEmpty()) {
            logger().fatal(StringDecoder.decryptString(byteArrayOf(), 219))
            finish()
            return
        }
        AnalyticsLogger.logEvent(StringDecoder.decryptString(byteArrayOf(), 6), mapOf(StringDecoder.decryptString(byteArrayOf(), 247) to StringDecoder.decryptString(byteArrayOf(), 230)))
        logger().wtf(StringDecoder.decryptString(byteArrayOf(), 224) + scheme)
        val split = scheme.split(StringDecoder.decryptString(byteArrayOf(), 139))

        // Paths with a type and a feature segment are routed directly; others are resolved by the config loader
        if (split.size >= 3) {
            logger().wtf(StringDecoder.decryptString(byteArrayOf(), 140) + split[1] + StringDecoder.decryptString(byteArrayOf(), 138) + split[2])
            // split[0] is never read; only the second and third segments take part in routing.
            val targetKey = split[1]
            // find returns the first constant whose key equals the segment, or null, so an unknown
            // key falls to the else branch.
            val linkTarget = enumValues<DeepLinkTarget>().find { it.key == targetKey }
            if (linkTarget != null) {
                Router.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 115))
                    .withString(StringDecoder.decryptString(byteArrayOf(), 200), linkTarget.key)
                    .withString(StringDecoder.decryptString(byteArrayOf(), 205), split[2])
                    .withString(StringDecoder.decryptString(byteArrayOf(), 56), query)
                    .navigation()
                finish()
            } else {
                logger().wtf(StringDecoder.decryptString(byteArrayOf(), 8) + scheme)
                finish()
            }
        } else {
            ConfigLoader.getInstance().loadTargetDeepLink(scheme, query.orEmpty()) { target ->
                if (target.isNotEmpty()) {
                    FragmentCache.getInstance()
                        .put(StringDecoder.decryptString(byteArrayOf(), 200), true)
                    // The activity is finished before navigation, and the postcard is started from
                    // the RouterContext's base context rather than from the finishing activity.
                    val routerContext = RouterContext(this)
                    val postcard = routerContext.arouter.build(target)
                    finish()
                    postcard.navigation(routerContext.baseContext)
                }
            }
        }
    }

    companion object {
        // A tagged logger is looked up on every call
        private fun logger() = DebugLog.tag(StringDecoder.decryptString(byteArrayOf(), 32))
    }
}
