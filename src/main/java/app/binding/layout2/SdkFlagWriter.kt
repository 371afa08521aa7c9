/*
 * Keeps a flag that is on when a marker file exists in the external cache directory, when
 * overridden is set, or when a hashed system property matches an expected value. The file lookup
 * is cached in markerFound until writeMarker re-arms pendingCheck. writeMarker creates or deletes
 * the file on a background coroutine. The Context comes from a replaceable Callable.
 */
package app.binding.layout2

import android.content.Context
import app.cache.async.DeviceInspector
import app.config.files.FileNames
import app.binding.DebugLog
import app.reflect.helper.HashUtils
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object SdkFlagWriter {

    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    // True while the marker file still has to be looked up.
    private val pendingCheck = AtomicBoolean(true)
    private var markerFound = false

    fun runIfMarked(action: () -> Unit) {
        if (!isMarkerActive()) return
        action()
    }

    /**
     * Hashes the property with digest2 and compares it to a decoded expected value. A missing
     * property yields false.
     */
    fun isTokenValid(): Boolean {
        val prop = DeviceInspector
            .getSystemProperty(decryptString(byteArrayOf(), 152))
        val hash = HashUtils.digest2(prop)
        return prop != null
                && decryptString(byteArrayOf(), 20) == hash
    }

    fun writeMarker(enabled: Boolean) {
        // Without an external cache directory, nothing is written and the cached flag stays as it
        // is.
        val dir: File = context.externalCacheDir ?: run {
            DebugLog.Log2.fatal(
                decryptString(byteArrayOf(), 255)
            )
            return
        }
        scope.launch {
            if (!dir.exists()) dir.mkdirs()
            val marker = File(dir, markerFileName)
            if (enabled) { if (!marker.exists()) marker.createNewFile() }
            else         { if (marker.exists())  marker.delete() }
            // Makes the next check read the marker file again.
            if (pendingCheck.compareAndSet(false, true)) {
                markerWritten = true
            }
        }
    }

    fun isMarkerActive(): Boolean {
        // When pendingCheck is false, the cached markerFound is reused. Otherwise the property
        // check still runs on every call where the marker and override are both false.
        if (pendingCheck.get() && pendingCheck.compareAndSet(pendingCheck.get(), false)) {
            markerFound = hasMarkerFile()
        }
        return markerFound || overridden || isTokenValid()
    }

    private fun hasMarkerFile(): Boolean {
        val dir: File = context.externalCacheDir ?: run {
            DebugLog.Log2.fatal(
                StringDecoder.decode(byteArrayOf(), 205)
            )
            return false
        }
        if (!dir.exists()) return false
        return File(dir, markerFileName).exists()
    }

    private val context: Context
        get() = contextProvider.call()

    val markerFileName: String = FileNames.markerFile()

    private var contextProvider: Callable<Context> =
        ContextProvider()
    var overridden = false
    var markerWritten = false
        private set

    /**
     * Replacing the provider changes which Context both writeMarker and hasMarkerFile use to find
     * the cache directory.
     */
    fun useContextProvider(provider: Callable<Context>) {
        contextProvider = provider
    }

    class ContextProvider : Callable<Context> {

        override fun call(): Context {
            return AppContext.getApplication()
        }
    }
}
