/*
 * Shows a list of items in a dialog and fills in each item's details after the list appears. When
 * the activity is created, a coroutine on scope calls loadItems, wraps the result in an
 * ItemAdapter and sets up the RecyclerView. It then starts one coroutine per item to run loadData.
 * An item added with attachItem gets its list index as position and the fragment's change
 * listener, so its notifyChanged redraws its own row. The adapter is assigned before any item
 * starts loading, because the listener reads it.
 */
package app.debug.info

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.view.BaseDialogFragment
import app.binding.collection.BindingViewHolder
import app.binding.collection.ListDataAdapter
import app.binding.layout2.item.ItemBinding
import app.ui.base.AppContext
import app.ui.base.ScreenDimens
import app.ui.view.drawable.SizedColorDrawable
import com.u.boh.StringDecoder
import app.util.display.DisplayUtils as DensityUtils
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ItemListFragment : BaseDialogFragment() {

    /**
     * Peek height is 85% of the screen height, so a 2000 px screen peeks at 1700.
     */
    override fun getPeekHeight() = (ScreenDimens.getScreenHeight() * 0.85f).toInt()

    override fun getExpandedHeight(): Int {
        val deviceWidth = ScreenDimens.getScreenWidth()
        // Expanded height is the screen width minus 48 dp converted by DensityUtils; without a
        // context it subtracts a plain 48 instead.
        return deviceWidth - (context?.let { DensityUtils.dpToPx(it, 48) } ?: 48)
    }

    /**
     * Assigned only inside the coroutine in onActivityCreated; reading it earlier throws.
     */
    lateinit var adapter: ListDataAdapter<ItemViewHolder, Item>

    /**
     * ItemAdapter copies the returned list, so later changes to it do not reach the adapter.
     */
    protected abstract suspend fun loadItems(): ArrayList<Item>

    protected abstract fun getRecyclerView(): RecyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        scope.launch {
            val items = loadItems()
            adapter = ItemAdapter(requireContext(), items)

            with(getRecyclerView()) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Qualified because inside with, a bare adapter would name the RecyclerView's own
                // property.
                adapter = this@ItemListFragment.adapter
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(SizedColorDrawable(1).apply {
                        color = -0x161617
                    })
                })
            }

            // Each item loads in its own coroutine, so a slow item does not hold up the others,
            // and items may finish in any order.
            items.forEach { item ->
                scope.launch {
                    item.loadData()
                }
            }
        }
    }

    fun attachItem(list: MutableList<Item>, item: Item) {
        list.attachItem(item)
    }

    @JvmName("attachItemTo")
    fun MutableList<Item>.attachItem(item: Item) {
        // The index is the size before adding, so the third item gets position 2; this holds only
        // while items are appended this way.
        item.position = size
        item.changeListener = itemChangeListener
        add(item)
    }

    // Refreshes the row of an item whose data has changed.
    private val itemChangeListener = Consumer<Item?> { item ->
        item ?: return@Consumer
        adapter.notifyItemChanged(item.position)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    abstract class Item(name: CharSequence) {

        var position = -1

        var title: CharSequence = name

        var subtitle: CharSequence = ""

        var changeListener: Consumer<Item?>? = null

        val context: Context get() = AppContext.getApplication()

        abstract suspend fun loadData()

        /**
         * Does nothing until attachItem has set a listener.
         */
        fun notifyChanged() {
            changeListener?.accept(this)
        }

        // Built from the position and title on first read, then kept.
        var tag: String = ""
        get() {
            if (field.isEmpty()) {
                field = "${position + 1}" + StringDecoder.decode(byteArrayOf(), 66) + "$title:"
            }
            return field
        }

        open fun onClicked(context: Context?, position: Int) {

        }
    }

    abstract class LoadableItem(name: CharSequence) : Item(name) {

        override suspend fun loadData() {
            // fetchSubtitle runs on the IO dispatcher; the subtitle is assigned and notifyChanged
            // is called after it returns.
            subtitle = withContext(Dispatchers.IO) {
                fetchSubtitle()
            }
            notifyChanged()
        }

        abstract suspend fun fetchSubtitle(): CharSequence

    }

    class ItemViewHolder(binding: ItemBinding) : BindingViewHolder<Item, ItemBinding>(binding),
        View.OnClickListener {

        override fun bind(item: Item, position: Int) {
            binding.setItem(item)
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the row is removed or a layout is pending, and
            // such clicks are ignored.
            if (position != RecyclerView.NO_POSITION) {
                binding.getItem()?.onClicked(v?.context, position)
            }
        }
    }

    class ItemAdapter(context: Context, list: List<Item>) :
        ListDataAdapter<ItemViewHolder, Item>(context, list.toMutableList()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // RecyclerView attaches the row itself, so it is not attached to parent here.
            return ItemViewHolder(ItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item leaves the holder unbound, keeping whatever it showed before.
            holder.bind(getItem(position) ?: return, position)
        }
    }
}
