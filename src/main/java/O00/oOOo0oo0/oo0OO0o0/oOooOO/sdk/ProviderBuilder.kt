/*
 * Keeps one shared ProviderBuilder that wraps an optional ProviderConfig. The flags, target and
 * resolve methods read through to the applied config, giving false or null while none is set.
 * applyProvider must run before resolveValue can reach a config's name callable. The deprecated
 * with methods change nothing: each logs a fatal message and returns the same builder.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk

import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.listener.FlagCallback
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.listener.FlagListener
import app.logging.Log2
import com.u.boh.StringDecoder

class ProviderBuilder {
    var provider: ProviderConfig? = null
    var settings: FlagCallback? = null
        private set
    var listener: FlagListener? = null
        private set

    // Value last read from the provider; returned when the provider yields none.
    private var fallbackValue: String = StringDecoder.decode(byteArrayOf(), 13)

    fun updateSettings(settings: FlagCallback) {
        this.settings = settings
    }

    fun updateListener(listener: FlagListener) {
        this.listener = listener
    }

    val target: Dimensions?
        get() = provider?.target

    fun applyProvider(config: ProviderConfig): ProviderBuilder {
        provider = config
        // The name callable runs once here; if it throws, provider is already replaced but the old
        // fallback stays.
        fallbackValue = config.nameCallable.call()
        return this
    }

    @Deprecated("use withParams")
    fun withName(name: String): ProviderBuilder {
        // The name argument is ignored, as are the arguments of the three methods below.
        Log2.fatal(StringDecoder.decode(byteArrayOf(), 221))
        return this
    }

    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): ProviderBuilder {
        Log2.fatal(StringDecoder.decryptString(byteArrayOf(), 193))
        return this
    }

    @Deprecated("use withParams")
    fun withClass(clazz: Class<*>): ProviderBuilder {
        Log2.fatal(StringDecoder.decode(byteArrayOf(), 66))
        return this
    }

    @Deprecated("use withParams")
    fun withTarget(target: Dimensions): ProviderBuilder {
        Log2.fatal(StringDecoder.decryptString(byteArrayOf(), 245))
        return this
    }

    val isEnabled: Boolean
        get() = provider?.primaryFlag ?: false

    val isLoaded: Boolean
        get() = provider?.secondaryFlag ?: false

    fun resolveValue(): String {
        // nameCallable is non-null, so the fallback is used only while no config has been applied.
        return provider?.nameCallable?.call() ?: fallbackValue
    }

    fun resolveClass(): Class<*>? {
        return provider?.classCallable?.call()
    }

    companion object {
        private val lazyInstance: Lazy<ProviderBuilder> = lazy { ProviderBuilder() }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
         * create a single builder.
         */
        private val cachedInstance: ProviderBuilder by lazyInstance

        val instance: ProviderBuilder
            get() = cachedInstance

        @JvmField
        val defaultName: String = StringDecoder.decode(byteArrayOf(), 144)
    }
}
