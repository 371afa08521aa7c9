/*
 * Loads configuration from SdkManager in the background, publishes it into SdkConfig's live data,
 * and then queues preload work on AdQueue. updateSyncing loads the entry list into primaryLiveData
 * and afterwards calls startFetch and startSync, while updateConnected does the same kind of load
 * for share info into secondaryLiveData. startFetch proceeds only once primaryLiveData holds a
 * success, and startSync reads descriptors from SdkConfig's current item. Two process-wide flags,
 * never cleared here, stop either starter from launching again after its first launch.
 */
package app.cache.sync

import ad.preload.cache.AdPreloadCache
import ad.preload.cache.CachedAdSession as PreloadTask
import ads.banner.manager.TaskQueue
import ads.load.cache.AdQueue
import app.ads.loader.ActivityLifecycleTracker
import app.eventlog.config.SdkManager
import app.binding.callback.AdLiveResult
import ads.banner.manager.SdkConfig
import app.config.TokenStore
import app.config2.EntryConfig
import app.config2.XmlConfig2
import app.item.ShareInfo
import app.model.descriptor.Descriptor as Entry
import app.model.descriptor.DescriptorList as EntryList
import app.model.descriptor.PreviewRequest as EntryRequest
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object CacheSyncManager {

    @JvmField
    val LOG_TAG = StringDecoder.decode(byteArrayOf(), 160)

    /**
     * Set by startFetch just before it launches its job; once true, every later startFetch call
     * returns null.
     */
    private val startedFlag = AtomicBoolean(false)
    /**
     * Set by startSync just before it launches its job; once true, every later startSync call
     * returns null.
     */
    private val loadedFlag = AtomicBoolean(false)

    /**
     * Missing keys fall back to empty strings, so the fields are never null from this path;
     * exceptions from getValue propagate, and updateConnected turns them into a failure result.
     */
    suspend fun parseResponse(xmlConfig2: XmlConfig2): ShareInfo {
        val info = ShareInfo()
        info.header = xmlConfig2.getValue(decryptString(byteArrayOf(), 99), "")
        info.footer = xmlConfig2.getValue(StringDecoder.decode(byteArrayOf(), 144), "")
        info.url = xmlConfig2.getValue(decryptString(byteArrayOf(), 84), "")
        info.content = xmlConfig2.getValue(StringDecoder.decode(byteArrayOf(), 9), "")
        TokenStore.instance.info(
            StringDecoder.decode(byteArrayOf(), 33),
            decryptString(byteArrayOf(), 140) + info
        )
        return info
    }

    // Reloads the share info, unless it is already present and force is false.
    fun updateConnected(force: Boolean) {
        TokenStore.instance.info(
            decryptString(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 3) + force
        )
        // A stored failure result is also non-null, so a failed load is retried only when force is
        // true.
        if (force || SdkConfig.getInstance().secondaryLiveData.value == null) {
            TaskQueue.launch {
                // Any Exception becomes a resource result carrying its message, so the live data
                // always receives a value and observers are never left waiting.
                val result = try {
                    val xmlConfig2: XmlConfig2 = SdkManager.obtainInstance().getActiveInfo()
                    val parseResponse: ShareInfo = parseResponse(xmlConfig2)
                    AdLiveResult.Companion.createSuccess(parseResponse)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AdLiveResult.Companion.createResource(message = e.message)
                }
                SdkConfig.getInstance().secondaryLiveData.value = result
            }
        }
    }

    // Reloads the entry list, unless it is already present and force is false, then starts fetch and sync.
    fun updateSyncing(force: Boolean) {
        TokenStore.instance.info(
            decryptString(byteArrayOf(), 214),
            decryptString(byteArrayOf(), 101) + force
        )
        // As in updateConnected, a non-null earlier result, failed or not, blocks reloading unless
        // forced.
        if (force || SdkConfig.getInstance().primaryLiveData.value == null) {
            TaskQueue.launch {
                val result = try {
                    val list: EntryList =
                        loadEntries(SdkManager.obtainInstance().getEntryConfig())
                    AdLiveResult.Companion.createSuccess(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AdLiveResult.Companion.createResource(message = e.message)
                }
                SdkConfig.getInstance().primaryLiveData.value = result
                // Runs after primaryLiveData is written, so startFetch sees this result; on
                // failure startFetch only logs and returns null.
                startFetch()
                startSync()
            }
        }
    }

    fun startSync(): Job? {
        if (loadedFlag.get()) return null
        // Outside debug mode nothing is queued and loadedFlag stays false.
        if (!SdkConfig.getInstance().isDebug) {
            TokenStore.instance.warn(
                StringDecoder.decode(byteArrayOf(), 191),
                StringDecoder.decode(byteArrayOf(), 221)
            )
            return null
        }

        val list =
            SdkConfig.getInstance().getCurrentItem()?.descriptors
        if (list == null || list.isEmpty()) {
            TokenStore.instance.warn(
                StringDecoder.decode(byteArrayOf(), 33),
                StringDecoder.decode(byteArrayOf(), 39)
            )
            return null
        }

        // The flag is set only after the checks pass, so a call that found no descriptors can
        // still succeed later.
        loadedFlag.set(true)
        return TaskQueue.launch {
            for (entry in list) {
                TokenStore.instance.info(
                    decryptString(byteArrayOf(), 46),
                    StringDecoder.decode(byteArrayOf(), 100) + entry
                )
                // One preload task per descriptor, with the request built from the descriptor's
                // name.
                val task = PreloadTask(EntryRequest(entry.name), entry)
                AdQueue.getInstance().enqueue(task)
            }
        }
    }

    /**
     * Throws when the config has no entries; updateSyncing catches that and stores a failure
     * result.
     */
    suspend fun loadEntries(entryConfig: EntryConfig): EntryList {
        val entries = entryConfig.getEntries()
        if (entries == null || entries.isEmpty()) {
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 206))
        }
        return withContext(Dispatchers.IO) {
            val list: MutableList<Entry> = ArrayList<Entry>()
            for (item in entries) {
                val id = item.id
                // An item missing any of id, type or data is dropped; for example three items
                // where one has null data give a list of size 2.
                if (id != null) {
                    val type = item.type
                    if (type != null) {
                        val data = item.data
                        if (data != null) {
                            list.add(Entry(id, type, data))
                        }
                    }
                }
            }
            TokenStore.instance.info(
                decryptString(byteArrayOf(), 118),
                StringDecoder.decode(byteArrayOf(), 244) + list.size + "]"
            )
            TokenStore.instance.logList(decryptString(byteArrayOf(), 237), list)
            EntryList(list)
        }
    }

    fun startFetch(): Job? {
        if (startedFlag.get()) return null
        val value =
            SdkConfig.getInstance()
                .primaryLiveData.value
        // A null or failed value skips this block and falls through to the warning at the end.
        if (value != null && value.isSuccess()) {
            val debug: Boolean =
                ActivityLifecycleTracker.getInstance().isForegroundSeen()
            // Until a foreground activity has been seen, startFetch returns without setting
            // startedFlag, so it can run on a later call.
            if (!debug) {
                TokenStore.instance.warn(
                    decryptString(byteArrayOf(), 221),
                    decryptString(byteArrayOf(), 145) + debug + StringDecoder.decode(
                        byteArrayOf(),
                        84
                    )
                )
                return null
            }
            startedFlag.set(true)
            return TaskQueue.launch {
                // Waits five seconds inside the launched job before loading the cached units.
                delay(5000)
                val adQueueInfo = AdPreloadCache.getInstance().loadUnits()
                TokenStore.instance.info(
                    StringDecoder.decode(byteArrayOf(), 44),
                    decryptString(byteArrayOf(), 111) + adQueueInfo?.size + ']'
                )
                // A null unit list enqueues nothing, yet startedFlag is already set, so this fetch
                // is not attempted again.
                if (adQueueInfo != null) {
                    for (item in adQueueInfo) {
                        AdQueue.getInstance().enqueue(item)
                    }
                }
            }
        }
        TokenStore.instance.warn(
            decryptString(byteArrayOf(), 32),
            StringBuilder()
                .append(decryptString(byteArrayOf(), 37)).append(
                value?.isSuccess()
            ).append(decryptString(byteArrayOf(), 80)).toString()
        )
        return null
    }
}
