/*
 * Shows a non-cancelable dialog with a link text and two vertical lists, backed by an
 * activity-scoped AgreementViewModel, and reports the user's choice as a result code. Accepting
 * logs an event, plays an animation, waits half a second, then stores the current time in two
 * stores, calls NavigationDispatcher.shutdown() and dismisses with RESULT_OK. Declining logs an
 * event and dismisses with -2. createBindingView must run before onActivityCreated, because the
 * latter reads the binding field the former assigns. The nested adapters and view holders hand
 * each list element to its data-binding layout.
 */
package app.menu.items

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.view.BaseDialogFragment
import app.binding.collection.BindingViewHolder
import app.binding.collection.ListDataAdapter
import app.ui.base.ScreenDimens
import app.binding.layout2.AnalyticsLogger
import app.binding.layout2.PreferenceAccess
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.NavigationDispatcher
import app.ui.binding.ImageTextBinding
import app.ui.binding.ItemBinding2
import app.ui.binding.ScreenBinding
import app.storage.SettingsStore
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AnimatedDialogFragment : BaseDialogFragment() {

    /**
     * Scoping to requireActivity() shares one view model with the host activity. The lazy wrapper
     * delays the lookup until first use, which must come after attachment, since requireActivity()
     * throws before it.
     */
    private val viewModelLazy: Lazy<AgreementViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }

    private lateinit var binding: ScreenBinding
    private val viewModel: AgreementViewModel get() {
        return viewModelLazy.value
    }

    /**
     * One timestamp is read and written to both stores, so they hold the same value. The result
     * code is set before dismissal so it is in place when the dialog closes.
     */
    private fun saveDismissAndClose() {
        setResultCode(Activity.RESULT_OK)
        val currentTimeMillis = System.currentTimeMillis()
        SettingsStore.getInstanceLazy().setLastUpdateTime(currentTimeMillis)

        PreferenceAccess.INSTANCE.setSavedTime(currentTimeMillis)
        NavigationDispatcher.shutdown()
        dismissAllowingStateLoss()
    }

    /**
     * This runs on the main dispatcher because playAnimation() touches views. The 500 ms delay
     * gives the animation time to show before the dialog closes; a longer animation is cut off by
     * the dismissal.
     */
    private fun playAnimationThenDismiss() {
        getScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500L)
            saveDismissAndClose()
        }
    }

    /**
     * This assigns the lateinit binding field, which every later use depends on.
     */
    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ScreenBinding.inflate(inflater, container, false).apply {
            acceptButton.setOnClickListener {
                AnalyticsLogger.logEvent(StringDecoder.decode(byteArrayOf(), 170), mapOf(StringDecoder.decode(byteArrayOf(), 126) to StringDecoder.decode(byteArrayOf(), 199)))
                playAnimationThenDismiss()
            }
            declineButton.setOnClickListener {
                AnalyticsLogger.logEvent(decryptString(byteArrayOf(), 24), mapOf(StringDecoder.decode(byteArrayOf(), 15) to decryptString(byteArrayOf(), 158)))
                // The value -2 differs from both RESULT_OK (-1) and RESULT_CANCELED (0), so the
                // caller can tell a decline apart from an accept or a plain cancel.
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }

        return binding
    }

    override fun getDialogHeight(): Int {
        // The dialog height follows the screen width, not the screen height. For example, a width
        // of 1080 gives 1080 × 0.86 = 928.8, which rounds to 929.
        return (ScreenDimens.screenWidth * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsLogger.logEvent(decryptString(byteArrayOf(), 208), mapOf(StringDecoder.decode(byteArrayOf(), 94) to StringDecoder.decode(byteArrayOf(), 170)))

        binding.viewModel = viewModel
        viewModel.loadAllText()
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        val strings = arrayOf<String>()
        val listText2 = arrayListOf<ConsentEntry>().apply {
            for (i in strings.indices) {
                val str = strings[i]
                this.add(ToolbarItemFactory.createItem(str))
            }
        }

        val listText = MenuItemProvider.getItems()


        binding.run {
            // Both adapters receive mutable copies of the lists, so the adapters never share their
            // backing list with this method.
            entryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            entryList.adapter = EntryAdapter(requireContext(), listText.toMutableList())
            itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemList.adapter = ItemAdapter(requireContext(), listText2.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so the dialog closes only through the two
        // buttons or the accept path.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * A null list is passed on to the base adapter as null; otherwise it is copied again before
     * being handed over.
     */
    internal class EntryAdapter(context: Context, entries: MutableList<IndexedText>?) :

        ListDataAdapter<EntryViewHolder, IndexedText>(context, entries?.toMutableList()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            val binding = ImageTextBinding.inflate(inflater, parent, false)
            return EntryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            // A position whose item is null is left unbound, so the holder keeps whatever it
            // showed before.
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    internal class ItemAdapter(context: Context, items: MutableList<ConsentEntry>?) :
        ListDataAdapter<ItemViewHolder, ConsentEntry>(context, items?.toMutableList()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding2.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let {
                holder.bind(it, position)
            }
        }
    }

    internal class ItemViewHolder(binding: ItemBinding2) : BindingViewHolder<ConsentEntry, ItemBinding2>(binding) {

        override fun bind(obj: ConsentEntry, position: Int) {
            binding.item = obj
            // Applying the binding at once keeps a recycled row from showing its previous item for
            // a frame.
            binding.executePendingBindings()
        }
    }

    internal class EntryViewHolder(binding: ImageTextBinding) : BindingViewHolder<IndexedText, ImageTextBinding>(binding) {

        override fun bind(obj: IndexedText, position: Int) {
            binding.model = obj
            binding.executePendingBindings()
        }
    }

    companion object {

        /**
         * No-arg factory.
         */
        @JvmStatic
        fun newInstance(): AnimatedDialogFragment {
            return AnimatedDialogFragment().apply {
                // Setting an empty Bundle means arguments is never null for code that reads it.
                arguments = Bundle()
            }
        }
    }
}
