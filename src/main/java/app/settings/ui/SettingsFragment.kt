/*
 * Shows a settings screen whose rows are built once in initViewMenu from app config, preference
 * and network checks, then handed to SummaryAdapter, which draws every row from the same item
 * layout. Each row is a MenuItem whose Runnable runs when the row is tapped, through
 * SummaryViewHolder.onClick. A separate version row is bound straight into the fragment's own
 * binding rather than into the list. One stored boolean is shared: bindSwitch loads it into
 * switchOn, bindRowClick flips it, and updSwitch2 writes it back. sendDebugInfo marks
 * ActivityTracker inactive until onDestroyView marks it active again.
 */
package app.settings.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.collection.BindingViewHolder
import app.binding.collection.InflaterListAdapter
import app.cache.room.CacheStore
import app.cache.room.KvItem
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.SdkEntry as NetworkLayer
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.data.repository.ConfigRepository
import app.debug.info.PromptDialogTask
import app.edition.AppEdition
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.RouteLauncher
import app.activity.tracker.ActivityTracker
import app.logging.Log2
import app.launch.LinkOpener as PrivacyPages
import app.report.ShareActions
import app.settings.prefs.RxSharedPrefs
import app.ui.base.BindingFragment
import app.ui.binding.ItemBindingBase
import app.ui.binding.ItemSummaryBinding
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

@SuppressLint("CheckResult")
class SettingsFragment : BindingFragment<ItemSummaryBinding>() {
    /**
     * Rows in display order, rebuilt from scratch on each initViewMenu call and passed to the
     * adapter as the same list instance.
     */
    private val items: MutableList<MenuItem> = ArrayList()
    /**
     * Cached copy of the stored toggle flag; starts true, matching the default that bindSwitch
     * reads with.
     */
    private var switchOn = true
    private lateinit var summaryBinding: ItemSummaryBinding
    /**
     * Picks a label by matching ShareActions.versionCode against the AppEdition codes; any
     * unmatched code falls to the else branch. initViewMenu shows the version row only if the
     * result is non-empty.
     */
    val versionLabel: String
        get() {
            return when (ShareActions.versionCode) {
                AppEdition.ALPHA.code -> StringDecoder.decode(byteArrayOf(), 0x54)
                AppEdition.BETA.code -> StringDecoder.decode(byteArrayOf(), 0xC0)
                AppEdition.GAMMA.code -> StringDecoder.decode(byteArrayOf(), 0x4B)
                AppEdition.DELTA.code -> decryptString(byteArrayOf(), 0x37)
                AppEdition.EPSILON.code -> StringDecoder.decode(byteArrayOf(), 0xA5)
                AppEdition.ZETA.code -> StringDecoder.decode(byteArrayOf(), 0x63)
                AppEdition.ETA.code -> decryptString(byteArrayOf(), 0x25)
                AppEdition.THETA.code -> StringDecoder.decode(byteArrayOf(), 0x65)
                AppEdition.IOTA.code -> StringDecoder.decode(byteArrayOf(), 0x3B)
                AppEdition.KAPPA.code -> decryptString(byteArrayOf(), 0xB7)
                else -> decryptString(byteArrayOf(), 0x23)
            }
        }

    /**
     * Keeps the inflated binding in summaryBinding before returning it to BindingFragment.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemSummaryBinding {
        val binding = ItemSummaryBinding.inflate(inflater, container, false)
        this.summaryBinding = binding
        return binding
    }

    /**
     * Writes the flag asynchronously and updates switchOn only once the write completes on the
     * main thread, so switchOn still holds the old value right after this returns.
     */
    fun updSwitch2(z: Boolean) {
        val single = CacheStore.rxStoreView.putBooleanAsync(StringDecoder.decode(byteArrayOf(), 0xB3), z).observeOn(
            AndroidSchedulers.mainThread()
        )
        single.subscribeBy { updateState: KvItem? ->
            Log2.warnMessage(StringDecoder.decode(byteArrayOf(), 0xA9) + z)
            switchOn = z
        }
    }

    /**
     * Builds the menu here because the binding from createBinding already exists, which
     * initViewMenu needs for requireBinding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsLogger.trackScreen(decryptString(byteArrayOf(), 0xEA))
        activity?.setTitle(StringDecoder.decode(byteArrayOf(), 0xF4))
        initViewMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the tracker state that sendDebugInfo set to false.
        ActivityTracker.getInstance().setActive(true)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Order of add calls is the order of rows on screen.
     */
    private fun initViewMenu() {
        items.clear()
        val appInfo = ConfigRepository.getInstance().getAppConfig()
        if (appInfo != null) {
            val novelConfig = appInfo.novelConfig
            // The privacy row needs a non-null config, a non-null novelConfig and isEnabled()
            // true; otherwise it is skipped without error.
            if (novelConfig != null && novelConfig.isEnabled()) {
                items.add(
                    MenuItem(
                        0x1, StringDecoder.decode(
                            byteArrayOf(), 0x45
                        ), 0x1
                    ) {
                        PrivacyPages.openPrivacy(
                            requireContext()
                        )
                    }
                )
            }
        }
        // Dialog row whose action is a PromptDialogTask and whose subtitle is the version from
        // NetworkLayer, converted to text by string concatenation.
        items.add(MenuItem(0x0, StringDecoder.decode(byteArrayOf(), 0xBE), 0x2, PromptDialogTask(requireActivity())).apply { Summary = "" + NetworkLayer.getVersion() })
        // Toggle row appears only when the prefs check passes, the NetworkLayer flag is off and
        // the network state is exactly false; a null state adds nothing.
        if (RxSharedPrefs.isEnabled() && !NetworkLayer.isFlagEnabled()) {
            val bool = NetworkLayer.getNetworkState().value
            if (bool != null && !bool) {
                items.add(MenuItem(0x3, StringDecoder.decode(byteArrayOf(), 0x5C), 0x3) { })
            }
        }
        items.add(MenuItem(0x1, decryptString(byteArrayOf(), 0xE2), 0x1) { ShareActions.sendErrorLog() })
        items.add(MenuItem(0x1, StringDecoder.decode(byteArrayOf(), 0x67), 0x1) { ShareActions.sendDebugLog() })
        items.add(MenuItem(0x1, StringDecoder.decode(byteArrayOf(), 0xE9), 0x1) { sendDebugInfo() })
        val version = versionLabel
        if (version.isNotEmpty()) {
            // The version row is shown by the fragment layout itself, not by the list
            val versionItem = MenuItem(0x4, StringDecoder.decode(byteArrayOf(), 0xE5), 0x2) { }
                .apply { Summary = version }
            // Assigned to the fragment binding, so this row never enters items or the adapter.
            requireBinding().item = versionItem
        }
        val adapter = SummaryAdapter(requireContext())
        requireBinding().recycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding().recycler.adapter = adapter
        adapter.submitList(items)
    }

    /**
     * Marks the tracker inactive before opening the route; onDestroyView turns it back on.
     */
    private fun sendDebugInfo() {
        ActivityTracker.getInstance().setActive(false)
        uiScope().launch {
            Dispatchers.Default
            val arrayOf: Array<Pair<*, *>> = arrayOf<Pair<*, *>>(
                decryptString(byteArrayOf(), 0xD8) to NetworkLayer.getAppId(), decryptString(byteArrayOf(), 0xF4) to NetworkLayer.getSerialNumber(), decryptString(byteArrayOf(), 0x08) to NetworkLayer.getManufacturer())
            // Each pair becomes "key=value" and the pairs are joined with the decoded separator,
            // then the text's UTF-8 bytes are Base64url-encoded. For example, a single pair x to 1
            // gives "x=1", which encodes to "eD0x".
            val encodedQuery = arrayOf.asIterable().map { "${it.first}=${it.second}" }.joinToString(StringDecoder.decode(byteArrayOf(), 0xF3)) { it }.also {
                Log2.debug(decryptString(byteArrayOf(), 0xFA) + it)
            }.toByteArray().toByteString().base64Url().also {
                Log2.debug(decryptString(byteArrayOf(), 0x2A) + it)
            }
            // The final URL is a device property, then a decoded string, then the encoded query,
            // in that order.
            val url = NetworkLayer.getDeviceProperty(decryptString(byteArrayOf(), 0xCA)) + StringDecoder.decode(byteArrayOf(), 0x29) + encodedQuery
            RouteLauncher.launch(context, RouteLauncher.RouteRequest(url, decryptString(byteArrayOf(), 0x15), StringDecoder.decode(byteArrayOf(), 0xB8)))
        }
    }

    /**
     * Runs for every bound row, whatever its type: it loads the stored flag, defaulting to true,
     * into switchOn and sets toggleIcon to ve0 when the flag is true or lb7 when it is false.
     */
    fun bindSwitch(binding: ItemBindingBase) {
        val single = CacheStore.rxStoreView.getBooleanAsync(StringDecoder.decode(byteArrayOf(), 0x31), true).observeOn(
            AndroidSchedulers.mainThread()
        )
        single.subscribeBy { updateState: Boolean? ->
            Log2.warnMessage(decryptString(byteArrayOf(), 0xE6) + updateState)
            switchOn = updateState!!
            if (updateState) {
                binding.toggleIcon.setBackgroundResource(R.drawable.ve0)
                return@subscribeBy
            }
            binding.toggleIcon.setBackgroundResource(R.drawable.lb7)
        }
    }

    /**
     * Only toggle rows get this listener, and it is on toggleRow rather than the root view.
     */
    private fun bindRowClick(binding: ItemBindingBase) {
        binding.toggleRow.setOnClickListener(View.OnClickListener {
            updSwitch2(!switchOn)
            // switchOn still holds the value from before the click because updSwitch2 updates it
            // asynchronously. A previous true therefore shows lb7, which is the icon bindSwitch
            // uses for false.
            if (switchOn) {
                binding.toggleIcon.setBackgroundResource(R.drawable.lb7)
            } else {
                binding.toggleIcon.setBackgroundResource(R.drawable.ve0)
            }
        })
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 0x5B)
    }

    /**
     * Generated equals and hashCode cover only id, title and type, so Summary and action do not
     * affect equality.
     */
    data class MenuItem(
        val id: Int,
        val title: CharSequence,
        val type: Int
    ) {
        /**
         * Exposed to Java and bindings as getSubtitle, not getSummary.
         */
        @get:JvmName("getSubtitle")
        var Summary: String = ""
        var action: Runnable? = null

        /**
         * Secondary constructor for the trailing-lambda form used in initViewMenu.
         */
        constructor(id: Int, title: CharSequence, type: Int, action: Runnable) : this(id, title, type) {
            this.action = action
        }

        companion object {
            const val TYPE_ACTION = 0x1
            const val TYPE_DIALOG = 0x2
            const val TYPE_TOGGLE = 0x3
        }
    }

    /**
     * The view type is the item's type, but onCreateViewHolder ignores it and inflates
     * ItemBindingBase for every row.
     */
    inner class SummaryAdapter(context: Context) : InflaterListAdapter<MenuItem, BindingViewHolder<MenuItem, ItemBindingBase>>(context) {
        override fun getItemViewType(position: Int): Int {
            return currentList[position].type
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder<MenuItem, ItemBindingBase> {
            val itemBinding = ItemBindingBase.inflate(inflater, parent, false)
            return SummaryViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder<MenuItem, ItemBindingBase>,
            position: Int
        ) {
            // Rows with a null item are left unbound.
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    inner class SummaryViewHolder(binding: ItemBindingBase) : BindingViewHolder<MenuItem, ItemBindingBase>(binding), View.OnClickListener {
        /**
         * The root click listener is set on every bind, so a recycled holder runs the action of
         * whichever item it currently shows.
         */
        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.item = item
            binding.executePendingBindings()
            bindSwitch(binding)
            if (item.type == MenuItem.TYPE_TOGGLE) {
                bindRowClick(binding)
            }
        }

        override fun onClick(view: View?) {
            // Rows without an action, and rows with an empty lambda, do nothing when tapped.
            binding.item?.action?.run()
        }
    }
}
