package app.debug.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.support.info.AppInfoProvider
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import app.databinding.CardListBinding

/**
 * A fragment that displays a list of items with their values.
 * Uses a RecyclerView to display the items.
 */
class ItemListFragment2 : ItemListFragment() {

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    private lateinit var binding: CardListBinding

    /**
     * Creates new instances of ItemListFragment2.
     */
    companion object {

        // Fragment tag
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 167)

        @JvmStatic
        fun newInstance(): ItemListFragment2 {
            val args = Bundle()
            val fragment = ItemListFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = CardListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title = decryptString(byteArrayOf(), 30)
    }

    /**
     * Builds the list entries from the pairs supplied by AppInfoProvider.
     */
    override suspend fun loadItems(): ArrayList<Item> {
        val list = ArrayList<Item>()
        // Load key/value pairs from AppInfoProvider
        AppInfoProvider.getInfoItems(requireContext()).forEach { pair ->
            // Convert each Pair to an Item (ListEntry)
            list.attachItem(ListEntry(requireContext(), pair.first, pair.second))
        }
        return list
    }

    /**
     * A loadable list item that displays a key and a value.
     * 
     * @param key The key of the item
     * @param value The value of the item
     */
    class ListEntry(context: Context, val key: String, val value: String) : LoadableItem(key) {

        override suspend fun fetchSubtitle(): CharSequence {
            return value
        }
    }
}
