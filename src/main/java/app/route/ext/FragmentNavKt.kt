/*
 * Extensions that build routes through the Router singleton and hand fragments over through the
 * FragmentCache singleton. Each push helper gets a fragment, either by navigating to a second
 * route or from a callback. It puts that fragment in the cache under a key from StringDecoder, and
 * only then navigates to the target path, so the entry exists before the target route runs. The
 * get helpers read the shared cache back.
 */
package app.route.ext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.u.boh.StringDecoder
import app.router.Router
import app.ui.task.FragmentCache

/**
 * The receiver is ignored and Router.getInstance() is used; the cast to T throws if navigation
 * yields another type.
 */
inline fun <reified T: Fragment> Router.fragment(path: String): T {
    return Router.getInstance().build(path).navigation() as T
}

/**
 * config runs on the postcard before navigation(), so whatever it sets is in place when the route
 * resolves.
 */
inline fun <reified T: Fragment> Router.build(path: String, config: Postcard.() -> Unit): T {
    val postcard = Router.getInstance().build(path)
    config(postcard)
    val fragment = postcard.navigation() as T
    return fragment
}

fun Context.arouter(): RouterContext? = RouterContext(this)

fun Fragment.arouter(): RouterContext? = RouterContext(requireActivity())

fun routerInstance(): Router = Router.getInstance()

fun store(config: FragmentCache.() -> Unit) {
    config(FragmentCache.getInstance())
}

fun Postcard.withArguments(callback: Bundle.() -> Unit): Postcard {
    callback(extras)
    return this
}

fun RouterContext.pushFragment(path: String, cacheName: String) {
    // If the cacheName route yields no Fragment, nothing is cached and no navigation happens.
    var cacheFragment =
        Router.getInstance().build(cacheName).navigation() as? Fragment ?: return
    FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 147), cacheFragment)
    val postCard = arouter.build(path)
    // Navigates with the wrapped base context, not this wrapper.
    postCard.navigation(baseContext)
}

fun RouterContext.pushLazyFragment(path: String, callback: () -> Fragment) {
    var cacheFragment = callback.invoke()
    FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 175), cacheFragment)
    val postCard = arouter.build(path)
    postCard.navigation(baseContext)
}

@Deprecated("使用[ArouterContext]来跳")
fun Router.pushFragment(path: String, cacheName: String) {
    var cacheFragment = Router.getInstance().build(cacheName).navigation() as? Fragment ?: return
    FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 13), cacheFragment)
    Router.getInstance().build(path).navigation()
}

@Deprecated("使用[ArouterContext]来跳")
fun Router.pushLazyFragment(path: String, callback: () -> Fragment) {
    var cacheFragment = callback.invoke()
    FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 143), cacheFragment)
    Router.getInstance().build(path).navigation()
}

inline fun <reified T> FragmentCache.get(cacheName: Any): T {
    return FragmentCache.getInstance().take(cacheName) as T
}

/**
 * The entry is removed only when take returned non-null; a missing entry leaves the cache as it
 * was and yields null cast to T.
 */
fun <T> FragmentCache.getAndRemove(cacheName: Any): T {
    val cache = FragmentCache.getInstance()
    val cacheFragment = cache.take(cacheName)
    if (cacheFragment != null)
        cache.remove(cacheName)
    return cacheFragment as T
}
