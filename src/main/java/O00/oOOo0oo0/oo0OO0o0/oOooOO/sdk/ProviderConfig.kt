/*
 * An immutable bundle of a target, two flags and callables for class, logger and name, read
 * through ProviderBuilder.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk

import app.logging.Log2
import com.u.boh.StringDecoder
import java.util.concurrent.Callable

data class ProviderConfig(
    val enabled: Boolean = false,
    val target: Dimensions,
    val classCallable: Callable<Class<*>?>,
    val loggerCallable: Callable<Log2.TaggedLogger> = Callable { defaultLogger },
    val primaryFlag: Boolean = false,
    val secondaryFlag: Boolean = false,
    val nameCallable: Callable<String> = Callable { defaultName }
) {
    // Has no effect.
    fun reset() {
    }

    companion object {
        /**
         * This is a getter, not a stored value, so each call of the default name callable decodes
         * again.
         */
        private val defaultName: String
            get() = StringDecoder.decode(byteArrayOf(), 143)

        private val defaultLogger: Log2.TaggedLogger
            get() = Log2.getDefaultLogger()
    }
}
