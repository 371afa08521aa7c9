/*
 * Holds SDK-wide settings in one lazily created instance: three flags, three string lists, per-key
 * timeouts, and lists of callbacks and filters. The setters and add methods return the same
 * instance, so calls can be chained. Lookups such as findItem and hasItem read the data of the
 * latest Resource in primaryLiveData, so their results change whenever that LiveData gets a new
 * value.
 */
package ads.banner.manager

import androidx.lifecycle.MutableLiveData
import app.binding.callback.Resource
import app.binding.callback.Transformer
import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.item.ShareInfo
import app.model.descriptor.Descriptor
import app.model.descriptor.DescriptorList
import app.model.descriptor.PreviewRequest
import com.u.boh.StringDecoder
import kotlin.jvm.JvmStatic

class SdkConfig private constructor() {

    private var enabled: Boolean = false
    private var debug: Boolean = false
    private var verbose: Boolean = false

    val primaryLiveData: MutableLiveData<Resource<DescriptorList>> = MutableLiveData()
    val secondaryLiveData: MutableLiveData<Resource<ShareInfo>> = MutableLiveData()

    val stringListA: MutableList<String> = ArrayList()
    val stringListB: MutableList<String> = ArrayList()
    val stringListC: MutableList<String> = ArrayList()

    /**
     * A LinkedHashMap keeps keys in insertion order, and writing an existing key replaces its
     * value.
     */
    private val timeouts: MutableMap<String, Long> = LinkedHashMap()
    var callbacks: MutableList<ValueConsumer<Envelope<PreviewRequest>>> = ArrayList()
        private set
    var filters: MutableList<Transformer<Descriptor, Boolean>> = ArrayList()
        private set

    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * still create a single instance.
         */
        private val instanceLazy = lazy { SdkConfig() }
        const val DEFAULT_TIMEOUT = 5000L
        const val MAX_TIMEOUT = 60000L
        @JvmField
        val TAG: String = StringDecoder.decryptString(ByteArray(0), 199)

        @JvmStatic
        fun getInstance(): SdkConfig = createInstance()

        private fun createInstance(): SdkConfig = instanceLazy.value
    }

    fun addStringA(value: String): SdkConfig {
        stringListA.add(value)
        return this
    }

    /**
     * remove drops only the first equal entry, and addFilter allows duplicates, so a filter added
     * twice must be removed twice.
     */
    fun removeFilter(filter: Transformer<Descriptor, Boolean>) {
        filters.remove(filter)
    }

    fun addCallback(callback: ValueConsumer<Envelope<PreviewRequest>>): SdkConfig {
        callbacks.add(callback)
        return this
    }

    fun removeCallback(callback: ValueConsumer<Envelope<PreviewRequest>>) {
        callbacks.remove(callback)
    }

    fun setEnabled(value: Boolean): SdkConfig {
        enabled = value
        return this
    }

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebug(value: Boolean): SdkConfig {
        debug = value
        return this
    }

    fun findItem(key: String): Descriptor? {
        val currentItem = getCurrentItem()
        // Returns null when no list is loaded or the current Resource carries no data.
        return currentItem?.findDescriptor(key, 0)
    }

    fun putTimeout(key: String, value: Long): SdkConfig {
        timeouts[key] = value
        return this
    }

    fun hasItem(key: String): Boolean {
        // Reports false instead of null when there is no current list.
        return getCurrentItem()?.isSimpleTypeAt(key, 0) ?: false
    }

    fun addStringB(value: String): SdkConfig {
        stringListB.add(value)
        return this
    }

    fun setVerbose(value: Boolean): SdkConfig {
        verbose = value
        return this
    }

    fun addFilter(filter: Transformer<Descriptor, Boolean>): SdkConfig {
        filters.add(filter)
        return this
    }

    fun addStringC(value: String): SdkConfig {
        stringListC.add(value)
        return this
    }

    val isEnabled: Boolean
        get() = enabled

    @Deprecated("use [OpeManager.getInstance().debug]")
    val isDebug: Boolean
        get() = debug

    val isVerbose: Boolean
        get() = verbose

    fun getTimeout(key: String): Long {
        // For example, after putTimeout("a", 2000) this returns 2000 for "a" and 5000 for any
        // other key; stored values are not checked against MAX_TIMEOUT.
        return timeouts[key] ?: DEFAULT_TIMEOUT
    }

    fun getCurrentItem(): DescriptorList? {
        // Null until primaryLiveData has been given a value whose data is non-null.
        return primaryLiveData.value?.data
    }

    fun getSecondaryItem(): ShareInfo? {
        return secondaryLiveData.value?.data
    }

    // The same limit applies to every descriptor.
    fun getMaxTimeout(descriptor: Descriptor): Long {
        return MAX_TIMEOUT
    }
}
