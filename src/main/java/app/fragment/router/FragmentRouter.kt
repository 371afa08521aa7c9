/*
 * Serves as one shared FragmentProvider that passes each shown interface call to the provider
 * returned by get(), which it inherits from CachedSupplier. compute() names FragmentRouterFactory
 * as the implementation behind it, so callers depend only on this router. loadList and
 * createDetailFragment first write a log entry through RouterLogger. The other methods pass their
 * arguments and callbacks through unchanged, and results come back through the ValueConsumer
 * callbacks or as return values.
 */
package app.fragment.router

import androidx.fragment.app.Fragment
import app.ads.api.CachedSupplier
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.fragment.router.log.RouterLogger
import app.fragment.router.model.TextChannelMessage
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * The constructor is private, so the only instance is the one the companion builds.
 */
class FragmentRouter private constructor() : CachedSupplier<FragmentProvider>(), FragmentProvider {
    companion object {
        @JvmField
        val LABEL: String = StringDecoder.decode(byteArrayOf(), 12)

        // Created on first access and shared afterwards
        private val lazyInstance: FragmentRouter by lazy { FragmentRouter() }

        /**
         * getInstance and holder return the same object. Kotlin's default lazy is synchronized, so
         * concurrent first calls still build only one router.
         */
        @JvmStatic
        fun getInstance(): FragmentRouter = lazyInstance

        /** The router as FragmentLoaderViewModel names it. */
        @JvmStatic
        val holder: FragmentRouter
            get() = lazyInstance
    }

    override fun checkAccess(callback: ValueConsumer<Boolean>) {
        get().checkAccess(callback)
    }

    override fun loadItems(
        refreshItemId: Int,
        callback: ValueConsumer<Resource<List<TextChannelMessage>>>
    ) {
        get().loadItems(refreshItemId, callback)
    }

    override fun isSupported(): Boolean = get().isSupported()

    override fun fetchItems(
        request: TextChannelMessage,
        options: Int,
        callback: ValueConsumer<Resource<List<Any>>>
    ) {
        get().fetchItems(request, options, callback)
    }

    override fun isAvailable(): Boolean = get().isAvailable()

    override fun loadList(callback: ValueConsumer<Resource<List<Any>>>) {
        // The log call runs before get(), so the entry is written even if obtaining or calling the
        // provider fails.
        RouterLogger.log(
            decryptString(byteArrayOf(), 193),
            decryptString(byteArrayOf(), 37)
        )
        get().loadList(callback)
    }

    override fun createFragment(currentIndex: Int, action: String): Fragment =
        get().createFragment(currentIndex, action)

    override fun isReady(): Boolean = get().isReady()

    override fun createDetailFragment(type: String, id: String): Fragment {
        RouterLogger.log(
            StringDecoder.decode(byteArrayOf(), 204),
            StringDecoder.decode(byteArrayOf(), 193)
        )
        return get().createDetailFragment(type, id)
    }

    /**
     * This builds a new FragmentRouterFactory each time it runs. The forwarding methods reach the
     * provider through get() and never call this directly.
     */
    override fun compute(): FragmentProvider = FragmentRouterFactory()

    override fun loadMore(action: Int, callback: ValueConsumer<Resource<List<Any>>>) {
        get().loadMore(action, callback)
    }
}
