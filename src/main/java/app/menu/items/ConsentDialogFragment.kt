/*
 * Shows a consent dialog that cannot be dismissed by back press or outside touch. It displays
 * agreement text from a view model shared with the activity, plus two vertical lists, and records
 * which button the user chose. createBinding inflates the layout and wires both buttons, then
 * onActivityCreated logs an event, binds the view model, loads its text and fills the lists. That
 * order is required because binding is assigned only in createBinding. Confirm accepts only when
 * the checkbox is ticked. Accepting sets RESULT_OK, stores the current time in two stores and
 * dismisses, while cancel sets -2 and dismisses.
 */
package app.menu.items

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BaseDialogFragment
import app.binding.collection.BindingViewHolder
import app.binding.collection.ListDataAdapter
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.PreferenceAccess
import app.storage.SettingsStore
import app.ui.base.AppContext
import app.ui.base.ScreenDimens
import app.ui.binding.DetailBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ItemBinding2
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import kotlin.math.roundToInt
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.NavigationDispatcher

class ConsentDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailBinding

    /**
     * Scoped to the hosting activity, so every caller in that activity gets the same
     * AgreementViewModel. It is created on first use, and requireActivity throws if the fragment
     * is detached at that moment.
     */
    private val viewModelLazy = lazy {
        val viewModelStoreOwner = requireActivity()
        ViewModelProvider(viewModelStoreOwner, ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    private fun getViewModel() = viewModelLazy.value

    /**
     * Takes 86% of the screen width, rounded to the nearest pixel: a width of 1080 gives 928.8,
     * which becomes 929.
     */
    override fun getDialogWidth(): Int {
        val screenWidth = ScreenDimens.instance.getScreenWidth()
        val dialogWidth = (screenWidth * 0.86f).roundToInt()
        return dialogWidth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, the action and secondary buttons are the only ways this dialog
        // closes itself.
        setCancelable(false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sends one analytics event with a single key-value parameter each time this callback
        // runs.
        val logEvent = StringDecoder.decryptString(byteArrayOf(), 139)
        val logPairs =
            arrayOf(
                decryptString(byteArrayOf(), 35) to
                        decryptString(byteArrayOf(), 236),
            )
        val logMap = logPairs.toMap()
        AnalyticsLogger.logEvent(logEvent, logMap)

        // Binds the shared view model to the layout first, then asks it to load its text.
        binding.setViewModel(getViewModel());
        getViewModel().loadAllText();

        // Needed so that clickable spans in the title text respond to taps.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // Each title becomes one entry through ToolbarItemFactory.createItem, keeping array order.
        val list = arrayOf<String>()
            .map { title ->
                val itemFactory = ToolbarItemFactory.instance
                val item = itemFactory.createItem(title)
                item
            }
        val list2 = MenuItemProvider.instance.getItems()

        // Each adapter gets its own mutable copy of its list.
        binding.secondList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = LinkAdapter(requireContext(), list2.toMutableList())
        }
        binding.firstList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), list.toMutableList())
        }
    }

    /**
     * The checkbox gates agreement. When it is unticked, a short toast shows the R.string.no text
     * and the dialog stays open.
     */
    private fun confirmAgreement() {
        if (binding.checkBox.isChecked) {
            onAgreed()
        } else {
            val context = requireContext()
            val textProvider = AppContext.shared
            val textId = R.string.no
            val text = textProvider.getText3(textId)
            val toastLength = Toast.LENGTH_SHORT
            val toast = Toast.makeText(context, text, toastLength)
            toast.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false, so the returned binding's root is left for the dialog base class
        // to place.
        binding = DetailBinding.inflate(inflater, container, false)
        val confirm: (View) -> Unit = { v ->
            onConfirmClicked(v)
        }
        binding.actionButton.setOnClickListener {
            (confirm)(it)
        }
        binding.secondaryButton.setOnClickListener {
            val cancel: (View) -> Unit = { v ->
                onCancelClicked(v)
            }
            (cancel)(it)
        }
        return binding
    }

    class ItemAdapter(context: Context, list: List<ConsentEntry>) :
        ListDataAdapter<ItemViewHolder, ConsentEntry>(context, list.toMutableList()) {

        /**
         * Rows whose item is null are left unbound.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, index: Int) {
            val item = getItem(index)
            if (item != null) {
                holder.bind(item, index)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            // Uses the inflater provided by ListDataAdapter.
            val itemBinding = ItemBinding2.inflate(inflater, parent, false)
            return ItemViewHolder(itemBinding)
        }
    }

    class LinkAdapter(context: Context, list: List<IndexedText>) :
        ListDataAdapter<LinkViewHolder, IndexedText>(context, list.toMutableList()) {

        override fun onBindViewHolder(holder: LinkViewHolder, index: Int) {
            val item = getItem(index)
            if (item != null) {
                holder.bind(item, index)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LinkViewHolder {
            val itemBinding = ImageTextBinding.inflate(inflater, parent, false)
            return LinkViewHolder(itemBinding)
        }
    }

    class ItemViewHolder(binding: ItemBinding2) :
        BindingViewHolder<ConsentEntry, ItemBinding2>(binding) {

        override fun bind(item: ConsentEntry, index: Int) {
            binding.setItem(item)
            // Applies the new item immediately, so a recycled row shows it in this layout pass
            // rather than a frame later.
            binding.executePendingBindings()
        }
    }

    class LinkViewHolder(binding: ImageTextBinding) :
        BindingViewHolder<IndexedText, ImageTextBinding>(binding) {

        override fun bind(item: IndexedText, index: Int) {
            binding.setModel(item)
            binding.executePendingBindings()
        }
    }

    /**
     * The same timestamp goes into both SettingsStore and PreferenceAccess. NavigationDispatcher
     * is shut down before the dialog closes.
     */
    private fun onAgreed() {
        setResult(Activity.RESULT_OK)

        val lastUpdateTime = System.currentTimeMillis()
        val settingsStore = SettingsStore.getInstance()
        settingsStore.lastUpdateTime = lastUpdateTime
        val timeStoreManager = PreferenceAccess.INSTANCE
        timeStoreManager.setSavedTime(lastUpdateTime)

        val viewModelBridge = NavigationDispatcher.instance
        viewModelBridge.shutdown()

        // Allowing state loss avoids an IllegalStateException if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

    /**
     * The event is logged on every tap, whether or not the checkbox is ticked.
     */
    private fun onConfirmClicked(view: View) {
        val event = decryptString(byteArrayOf(), 120)
        val pairs = arrayOf(
            decryptString(byteArrayOf(), 60) to
                    decryptString(byteArrayOf(), 18)
        )
        val map = pairs.toMap()
        AnalyticsLogger.logEvent(event, map);
        confirmAgreement();
    }

    private fun onCancelClicked(view: View) {
        val logEvent = StringDecoder.decryptString(byteArrayOf(), 175)
        val logPairs = arrayOf(
            decryptString(byteArrayOf(), 24) to
                    decryptString(byteArrayOf(), 203)
        )
        val logMap = logPairs.toMap()
        AnalyticsLogger.logEvent(logEvent, logMap);

        // -2 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell this
        // choice apart. No timestamp is stored on this path.
        setResult(-2);
        dismissAllowingStateLoss();
    }

    companion object {
        /**
         * Delegates to create; both return a new fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() = create()

        @JvmStatic
        fun create() = ConsentDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
