package app.config

import app.log.Logger2
import app.log.TaggedLogger
import app.ui.base.AppContext
import com.u.boh.StringDecoder

/**
 * The app's fixed names: work names, store keys, log tags and the default asset folder. Their text is
 * hidden, so each is the decoder's value for its own key; the version is the installed package's.
 */
object AppConfig {

    /** The logger the delayed tasks write to. */
    @JvmStatic
    val logLevel: TaggedLogger by lazy { Logger2.getInstance().withTag(logTag()) }

    @JvmStatic
    fun logTag(): String = StringDecoder.decode(byteArrayOf(), 41)

    /** The installed version name, or "" when the package manager does not know it. */
    @JvmStatic
    fun appVersion(): String = try {
        val app = AppContext.getApplication()
        app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The staged-event worker's name. */
    @JvmStatic
    fun tag(): String = StringDecoder.decode(byteArrayOf(), 42)

    /** Key of the staged-event worker's next stage. */
    @JvmStatic
    fun channelId(): String = StringDecoder.decode(byteArrayOf(), 43)

    /** Key of the staged-event worker's last run time. */
    @JvmStatic
    fun stateKey(): String = StringDecoder.decode(byteArrayOf(), 44)

    /** Text logged before the next stage's time. */
    @JvmStatic
    fun willProceedIn(): String = StringDecoder.decode(byteArrayOf(), 45)

    /** The daily reset worker's name. */
    @JvmStatic
    fun readCacheKey(): String = StringDecoder.decode(byteArrayOf(), 46)

    /** Key of the daily counter. */
    @JvmStatic
    fun readWorkTag(): String = StringDecoder.decode(byteArrayOf(), 47)

    /** The asset folder the debug asset list opens when the mapping names none. */
    @JvmStatic
    fun getDefaultAssetFolder(): String = StringDecoder.decode(byteArrayOf(), 48)
}
