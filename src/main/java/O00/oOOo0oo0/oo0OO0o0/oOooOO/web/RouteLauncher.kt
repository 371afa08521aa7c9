/*
 * Starts router navigations from a RouteRequest. getRouteService and launch put the request into
 * FragmentCache before building and navigating a route. getFragment instead passes path, group and
 * an optional extra as string extras, and returns the result only if it is a dialog fragment.
 * launch navigates through a RouterContext when it has a context, and through the global ARouter
 * instance otherwise.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.web

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import app.base.view.BaseDialogFragment
import app.binding.DebugLog
import app.route.ext.RouterContext
import app.ui.base.BaseCompatFragment
import app.ui.task.FragmentCache
import com.u.boh.StringDecoder.decryptString
import com.bridemex.service.HomeActivity
import com.u.boh.StringDecoder
import kotlin.jvm.JvmStatic

object RouteLauncher {
    
    @JvmField
    val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(),221)
    
    @JvmField
    val ROOT_PATH = decryptString(byteArrayOf(),238)
    
    @JvmStatic
    fun getRouteService(context: Context?, request: RouteRequest): BaseCompatFragment {
        
        FragmentCache.getInstance()
            .put(decryptString(byteArrayOf(),9), request)
        
        var temp = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(),8))
            .navigation()
        
        // The cast is unchecked, so a null or non-BaseCompatFragment navigation result throws
        // here. getFragment uses as? and returns null instead.
        return temp as BaseCompatFragment
    }
    
    @JvmStatic
    fun getFragment(context: Context?, request: RouteRequest): BaseDialogFragment? {
        val post = ARouter.getInstance().build(decryptString(byteArrayOf(),229))
            .withString(StringDecoder.decode(byteArrayOf(),231), request.path)
            .withString(decryptString(byteArrayOf(),46), request.group)
        
        // The extra key is added only for a non-empty extra, so the default "" sends no such key.
        if (request.extra.isNotEmpty()) {
            post.withString(StringDecoder.decode(byteArrayOf(),164), request.extra)
        }
        return post.navigation() as? BaseDialogFragment
    }
    
    @JvmStatic
    fun launch(context: Context?, request: RouteRequest) {
        
        FragmentCache.getInstance()
            .put(decryptString(byteArrayOf(),141), request)
        
        DebugLog.Log2.debugFormat(StringDecoder.decode(byteArrayOf(),89), StringDecoder.decode(byteArrayOf(),135) + request.path)
        
        // With a context, navigation starts from the RouterContext's baseContext rather than from
        // the caller's context.
        if (context != null) {
            val rContext = RouterContext(context)
            val post = rContext.arouter.build(decryptString(byteArrayOf(),32))
            
            post.navigation(rContext.baseContext)
        } else {
            ARouter.getInstance().build(decryptString(byteArrayOf(),55)).navigation()
        }
    }
    
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var title: String = "",
        var extra: String = "",
        var flag: Boolean = false
    ) {
        
        /**
         * The fields do not map by name. For RouteRequest(path="a", title="b", extra="c"), url is
         * "a", title is "c" and route is "b".
         */
        fun fillInfo(it: WebPageFragment) {
            it.url = path
            it.title = extra
            it.route = title
            it.isFullScreen = flag
        }
        
        /**
         * The fields are shuffled here too: path goes to pageTitle, title to routePath, extra to
         * pageTag and flag to isInitialized.
         */
        fun fillPostcard(it: HomeActivity) {
            it.pageTitle = path
            it.subtitle = group
            it.pageTag = extra
            it.routePath = title
            it.isInitialized = flag
        }
        
        /**
         * Copies only group, and it goes into title.
         */
        fun applyGroup(it: WebPageFragment2){
            it.title = group
        }
    }
}
