package app.log

import app.ads.api.CachedSupplier
import app.crypto.ProcessNameHelper
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class Logger2 : CachedSupplier<ILogger2>(), ILogger2 {

    var enabled = false

    private var tag: String = decryptString(byteArrayOf(), 33)

    fun getTag(): String = tag

    private fun buildTag(tag: String) =
        "${this.tag}${StringDecoder.decode(byteArrayOf(), 54)}$tag"

    /**
     * Sets the tag to the given prefix, followed by the process suffix when there is one.
     */
    fun setTag(tagPrefix: String) {
        tag = ProcessNameHelper.getProcessSuffix(
            ProcessNameHelper.getProcessName()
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
        private var tag: String = tagSuffix
        override fun getTag() = tag
        override fun setTag(tag: String) {
            this.tag = tag
        }
    }

    override fun println(
        priority: Int,
        tag: String,
        msg: String,
        tr: Throwable?
    ) = get().println(
        priority,
        buildTag(tag),
        msg,
        tr
    )

    override fun compute() : ILogger2 = AndroidLogger()

    companion object LoggerCompanion {
        @JvmStatic
        fun getInstance() : Logger2 = instance.value
        private val instance = lazy { Logger2() }
        @JvmField
        val tagPrefix = decryptString(byteArrayOf(), 78)
    }
}
