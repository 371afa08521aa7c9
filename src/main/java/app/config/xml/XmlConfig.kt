/*
 * Loads a flat XML document of named elements under a known root tag. It keeps the elements both
 * as a list in document order and as a map keyed by name. Subclasses supply the root tag and the
 * input stream, and AssetXmlConfig reads the document from the app's assets. Reading entries calls
 * load lazily while the list is empty and logs any failure instead of throwing. getValue reads
 * only the map, so it returns "" until load has run.
 */
package app.config.xml

import android.content.Context
import app.binding.DebugLog.Log2
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader

abstract class XmlConfig {

    abstract val rootTag: String
    abstract fun openStream(): InputStream

    /**
     * List of loaded entries in document order.
     */
    private var loadedEntries: List<XmlEntry> = mutableListOf()

    /**
     * Map for fast lookup by name.
     */
    private val entriesByKey = HashMap<String, XmlEntry>(16)

    /**
     * Returns a list of all loaded [XmlEntry] objects, loading them first if none are loaded yet.
     */
    val entries: List<XmlEntry>
        get() {
            // A document with no entries also looks unloaded, so every access parses it again.
            if (loadedEntries.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    Log2.error(e, StringDecoder.decode(byteArrayOf(), 106) + rootTag + decryptString(byteArrayOf(), 205))
                }
            }
            return loadedEntries
        }

    val context: Context
        get() = AppContext.getApplication()

    companion object {
        @JvmStatic
        fun create(assetPath: String, rootTag: String): XmlConfig {
            return AssetXmlConfig(assetPath, rootTag)
        }
    }

    fun getValue(key:String): String {
        return entriesByKey[key]?.value ?: ""
    }

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 252), false)

        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decode(byteArrayOf(), 175)).use { reader ->
                parser.setInput(reader)
                // Moves to the first start tag, which parseEntries requires to be the root tag.
                while (parser.next() != XmlPullParser.START_TAG) { /* skip */ }

                val newEntries = parseEntries(parser)
                // The list and the map are replaced together under the instance lock, so both come
                // from the same parse.
                synchronized(this) {
                    loadedEntries = newEntries
                    entriesByKey.clear()
                    // With duplicate names, the list keeps every entry but the map keeps only the
                    // last one.
                    newEntries.forEach { entriesByKey[it.name] = it }
                }
            }
        }
    }

    private fun parseEntries(parser: XmlPullParser): List<XmlEntry> {
        val results = mutableListOf<XmlEntry>()
        // Throws if the first element is not rootTag, which makes load fail and entries log the
        // error.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        var current: XmlEntry? = null

        while (true) {
            val event = parser.next()

            if (event == XmlPullParser.END_TAG && parser.name == rootTag) {
                break
            }

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    current?.let { skipElement(parser) } // 若上一个没结束（说明有嵌套），跳过整个内容
                    current = XmlEntry(name = parser.name, value = "")
                }
                XmlPullParser.TEXT -> {
                    // Whitespace between elements arrives while current is null and is dropped.
                    // Inside an element, only the last text event is kept.
                    current?.value = parser.text ?: ""
                }
                XmlPullParser.END_TAG -> {
                    // For example, <a>1</a> yields XmlEntry(name="a", value="1"), and an element
                    // with no text keeps value "".
                    current?.let { results += it }
                    current = null
                }
            }

        }

        return results
    }

    private fun skipElement(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
        var depth = 1
        // depth counts the open elements from the given start tag, and the loop stops right after
        // that tag's matching end tag.
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    // ---------------------------------------------
    // tag<...> 标签容器
    // ---------------------------------------------
    data class XmlEntry(
        var name: String,
        var value: String
    ) {
        override fun toString(): String =
            decryptString(byteArrayOf(), 249) + name + StringDecoder.decode(byteArrayOf(), 0) + value + ")"
    }

    // ---------------------------------------------
    // 默认实现：assets 读取
    // ---------------------------------------------
    class AssetXmlConfig(
        private val assetPath: String,
        override val rootTag: String
    ) : XmlConfig() {
        override fun openStream(): InputStream = context.assets.open(assetPath)
    }
}
