/*
 * Builds a debug screen listing config values and bundled asset names. loadItems reads an XML
 * config's entries on the IO dispatcher and, when any exist, adds two items whose subtitles are
 * read from the config only when fetched. It then hashes the serial number into a nested asset
 * path, reads that file, parses its Base64 mapping into PathEntry records and lists the mapped
 * asset folder, adding each name as an item whose subtitle is cut from the last dash.
 * createBinding must run before getRecyclerView or onActivityCreated, because both read the
 * lateinit binding.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding
import app.config.xml.XmlConfig
import app.crypto.HashUtils
import app.crypto.StoredValueHolder
import app.crypto.TextFileStore
import app.log.TaggedLogger
import app.util.codec.decryptString
import com.u.boh.StringDecoder.decodeStaticString
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.AppConfig
import app.binding.layout2.SdkEntry

class AssetListFragment : ItemListFragment() {

    companion object {
        @JvmField val DEFAULT_TEXT: String = decryptString(byteArrayOf(), 16)
        /**
         * The empty Bundle makes arguments non-null from the start.
         */
        @JvmStatic fun newInstance(): AssetListFragment = AssetListFragment().apply { arguments = Bundle() }
    }

    /**
     * Set only in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardListBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun onDestroyView() { super.onDestroyView() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(decodeStaticString(byteArrayOf(), 209))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = CardListBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * type is TYPE_FILE or TYPE_DIRECTORY; name holds the key side of a mapping line and target
     * the value side.
     */
    internal data class PathEntry(
        val type: Int,
        val name: String,
        val target: String
    ) {
        /**
         * Set only on directory entries, and filled by later prefixed lines while this entry is
         * the most recent directory.
         */
        var mapping: HashMap<String, String>? = null

        companion object {
            const val TYPE_FILE: Int = 0
            const val TYPE_DIRECTORY: Int = 1
        }
    }

    /**
     * Parses the decoded mapping text; each entry is stored under both its key and its value.
     */
    private fun parseAssetMappings(rawContent: String?): Map<String, PathEntry> {
        val logger = StoredValueHolder
        val pathInfo: MutableMap<String, PathEntry> = HashMap()
        // Points at the mapping of the last directory entry seen, so prefixed lines that come
        // before any directory are dropped by the null-safe put.
        var directoryMapping: HashMap<String, String>? = null

        // On null or empty input only a warning is logged and an empty map is returned.
        if (rawContent == null || rawContent.isEmpty()) {
            TaggedLogger.warn(
                logger,
                decodeStaticString(byteArrayOf(), 188),
                decryptString(byteArrayOf(), 47)
            )
        } else {
            val decoded = Base64.decode(rawContent, Base64.DEFAULT)
            val entries: List<String> = String(decoded, Charsets.UTF_8)
                .split(decodeStaticString(byteArrayOf(), 120))

            for (entry in entries) {
                val delimiter = decryptString(byteArrayOf(), 55)

                if (!entry.contains(delimiter)) {
                    TaggedLogger.warn(
                        logger,
                        decodeStaticString(byteArrayOf(), 175),
                        decryptString(byteArrayOf(), 77) + entry + decodeStaticString(byteArrayOf(), 7) + delimiter
                    )
                    continue
                }

                val parts = entry.split(delimiter)
                // A line holding the delimiter more than once splits into three or more parts and
                // is skipped without a log.
                if (parts.size != 2) continue

                val key = parts[0]
                val value = parts[1]

                // Prefixed lines go, with the prefix removed, into the current directory's mapping
                // and never into pathInfo.
                if (key.startsWith(decryptString(byteArrayOf(), 110))) {
                    directoryMapping?.put(
                        key.replace(decodeStaticString(byteArrayOf(), 198), ""),
                        value
                    )
                    continue
                }

                // A value with the directory suffix makes a directory entry and starts a fresh
                // mapping, so later prefixed lines attach to it.
                val entry = if (value.endsWith(decryptString(byteArrayOf(), 35))) {
                    val encryptedName = value.replace(decryptString(byteArrayOf(), 177), "")
                    PathEntry(PathEntry.TYPE_DIRECTORY, key, encryptedName).also {
                        directoryMapping = HashMap()
                        it.mapping = directoryMapping
                    }
                } else {
                    PathEntry(PathEntry.TYPE_FILE, key, value)
                }

                // A later line with the same key or value overwrites the earlier entry under that
                // string.
                pathInfo[key] = entry
                pathInfo[value] = entry
            }

            // The map size can reach twice the number of valid lines: three lines with six
            // distinct strings give six entries.
            TaggedLogger.log(
                logger,
                decryptString(byteArrayOf(), 131),
                decryptString(byteArrayOf(), 51) + entries.size + decodeStaticString(byteArrayOf(), 96) + pathInfo.size
            )
        }

        return pathInfo
    }

    private fun listAssets(context: Context, seed: String): List<String> {
        val logger = StoredValueHolder
        val assets: MutableList<String> = ArrayList()

        // Everything below rests on this hex digest, which needs at least two characters for the
        // path built next.
        val hashHex = HashUtils.digestHexAlt(seed)
        TaggedLogger.log(
            logger,
            decodeStaticString(byteArrayOf(), 89),
            decryptString(byteArrayOf(), 166) + hashHex
        )

        // First char / second char / remainder of the hash
        val path = "" + hashHex[0] +
                File.separatorChar +
                hashHex[1] +
                File.separatorChar +
                hashHex.substring(2)
        TaggedLogger.log(
            logger,
            decryptString(byteArrayOf(), 48),
            decryptString(byteArrayOf(), 10) + path
        )

        // A null result here makes parseAssetMappings return an empty map.
        val decryptedData = TextFileStore.readAsset(path)
        TaggedLogger.log(
            logger,
            decodeStaticString(byteArrayOf(), 163),
            decodeStaticString(byteArrayOf(), 94) + decryptedData
        )

        val pathInfo = parseAssetMappings(decryptedData)

        val defaultKey = AppConfig.getDefaultAssetFolder()
        // If the default folder is mapped, its target is listed; otherwise the default folder name
        // itself is used.
        val subPath = pathInfo[defaultKey]?.target ?: AppConfig.getDefaultAssetFolder()

        TaggedLogger.log(
            logger,
            decodeStaticString(byteArrayOf(), 60),
            decryptString(byteArrayOf(), 17) + subPath
        )

        // A null listing adds no names.
        val assetList = context.assets.list(subPath)
        if (assetList != null) {
            for (item in assetList) {
                var name = item
                // Because both sides are stored, an asset matching either side is shown under the
                // entry's key name.
                val entry = pathInfo[item]
                if (entry != null) {
                    name = entry.name
                }
                TaggedLogger.log(
                    logger,
                    decodeStaticString(byteArrayOf(), 160),
                    decodeStaticString(byteArrayOf(), 237) + name
                )
                assets.add(name)
            }
        }

        return assets
    }

    /**
     * requireActivity throws if the fragment is detached; only config.entries is moved to the IO
     * dispatcher, so listAssets runs on the caller's dispatcher.
     */
    override suspend fun loadItems(): ArrayList<Item> {
        val context: Context = requireActivity()
        val items: ArrayList<Item> = ArrayList()

        val config = XmlConfig.create(
            decryptString(byteArrayOf(), 175),
            decodeStaticString(byteArrayOf(), 253)
        )

        // Read the config entries on the IO dispatcher
        val configEntries = withContext(Dispatchers.IO) { config.entries }

        if (!configEntries.isNullOrEmpty()) {
            attachItem(items, DeferredText(
                decryptString(byteArrayOf(), 112),
                config,
                decryptString(byteArrayOf(), 106)
            ))
            attachItem(items, DeferredText(
                decryptString(byteArrayOf(), 41),
                config,
                decodeStaticString(byteArrayOf(), 60)
            ))
        }

        // Asset items always follow the two config items.
        val assets = listAssets(context, SdkEntry.getSerialNumber())
        for (asset in assets) {
            attachItem(items, DashSplitText(asset))
        }

        return items
    }

    /**
     * The subtitle is looked up by key only when fetchSubtitle is called, not when the item is
     * built.
     */
    class DeferredText(
        title: CharSequence,
        private val configSource: XmlConfig,
        private val key: String
    ) : LoadableItem(title) {

        override suspend fun fetchSubtitle(): CharSequence {
            return configSource.getValue(key)
        }
    }

    class DashSplitText(title: CharSequence) : LoadableItem(title) {

        override suspend fun fetchSubtitle(): CharSequence {
            // For "foo-bar-1.2" the title becomes "foo-bar" and "1.2" is returned. Because title
            // is reassigned, a second call on the same item would split "foo-bar" again. Without a
            // dash the existing subtitle is returned; a trailing dash gives an empty subtitle.
            val dashIndex = title.lastIndexOf('-')
            if (dashIndex != -1) {
                val left = title.subSequence(0, dashIndex)
                val right = title.subSequence(dashIndex + 1, title.length)
                title = left
                return right
            }
            return subtitle
        }
    }
}
