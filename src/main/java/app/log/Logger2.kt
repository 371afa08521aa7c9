/*
 * Holds the process-wide logger: a lazily created singleton whose println filters by tag, prefixes
 * the tag, and sends each line to the cached AndroidLogger from compute and to every added logger.
 * The enabled flag is read only by AndroidLogger, so extra loggers still receive lines while it is
 * false. setTag changes the prefix used by later calls only.
 */
package app.log

import app.ads.api.CachedSupplier
import app.crypto.ProcessNameHelper
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class Logger2 : CachedSupplier<ILogger2>(), ILogger2 {

    var enabled = false

    private val extraLoggers = java.util.concurrent.CopyOnWriteArrayList<ILogger2>()

    private val allowedTags = java.util.concurrent.CopyOnWriteArraySet<String>()

    fun isEnabled(): Boolean = enabled

    /** Another back end (the debug Xlog file) that gets every line too. */
    fun addLogger(logger: ILogger2) {
        extraLoggers.addIfAbsent(logger)
    }

    /** Once tags are listed, only lines under those tags are printed. */
    fun addAllowedTags(tags: List<String>) {
        allowedTags.addAll(tags)
    }

    fun printLog(priority: Int, tag: String, msg: String, tr: Throwable?) = println(priority, tag, msg, tr)

    private var tag: String = decryptString(byteArrayOf(), 33)

    fun getTag(): String = tag

    private fun buildTag(tag: String) =
        "${this.tag}${StringDecoder.decode(byteArrayOf(), 54)}$tag"

    /**
     * Sets the tag to the given prefix, followed by the process suffix when there is one.
     */
    fun setTag(tagPrefix: String) {
        // A null or empty process suffix leaves the tag as the bare prefix.
        tag = ProcessNameHelper.getProcessSuffix(
            ProcessNameHelper.processName
        )?.takeIf { suffix ->
            suffix.isNotEmpty()
        }?.let { suffix ->
            "$tagPrefix${
                decryptString(byteArrayOf(), 16)
            }$suffix"
        } ?: tagPrefix
    }

    fun withTag(
        tagSuffix: String
    ) : TaggedLogger = object : TaggedLogger() {
        override var tag: String = tagSuffix
    }

    override fun println(
        priority: Int,
        tag: String,
        msg: String,
        tr: Throwable?
    ) {
        // An empty set means no filtering; the check uses the bare tag, before the prefix is
        // added, and tags are never removed once added.
        if (allowedTags.isNotEmpty() && tag !in allowedTags) return
        val fullTag = buildTag(tag)
        get().println(priority, fullTag, msg, tr)
        extraLoggers.forEach { it.println(priority, fullTag, msg, tr) }
    }

    override fun compute() : ILogger2 = AndroidLogger()

    companion object LoggerCompanion {
        @JvmStatic
        fun getInstance() : Logger2 = instance.value

        @JvmStatic
        fun lazyInstance() : Logger2 = instance.value
        // Kotlin's default lazy is synchronized, so getInstance and lazyInstance share one
        // instance across threads.
        private val instance = lazy { Logger2() }
        @JvmField
        val tagPrefix = decryptString(byteArrayOf(), 78)
    }
}
