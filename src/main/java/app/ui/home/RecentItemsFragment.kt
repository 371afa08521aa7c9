/*
 * Shows at most two label/value rows from HistoryViewModel and passes its full list on when the
 * text view is tapped. Each HistoryStore update goes to the view model through selectItem. Each
 * list emitted by itemsLiveData is trimmed by bindItems and given to ItemAdapter. Observers are
 * tied to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.ui.home

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.impl.ImageTextBinding
import app.binding.model2.LabelValue
import app.cache.expiring.ExpiringCache
import app.history.store.HistoryStore
import app.history.viewmodel.HistoryViewModel
import app.binding.DebugLog
import app.tracker.views.sendRequest
import app.tracker.views.setOnClick
import app.ui.fragment.base.BaseBindingFragment
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class RecentItemsFragment : BaseBindingFragment<ImageTextBinding, HistoryViewModel>(R.layout.bbo) {

    private val adapter: ItemAdapter by lazy {
        ItemAdapter()
    }

    override fun createViewModel(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.textView.setOnClick {
            // The full viewModel.items list is cached, not just the two rows on screen, and the
            // cache write happens before sendRequest is called.
            ExpiringCache.getInstance().put(decryptString(byteArrayOf(), 104), viewModel.items)
            sendRequest(requireActivity(), decryptString(byteArrayOf(), 112))
        }


        // Every emission is handed straight to selectItem, and no filtering happens in this
        // fragment.
        HistoryStore.getUpdates().observe(viewLifecycleOwner) {
            viewModel.selectItem(it)
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            bindItems(it)
            DebugLog.Log2.d(StringDecoder.decode(byteArrayOf(), 143), StringDecoder.decode(byteArrayOf(), 187) + it)
        }
    }

    private fun bindItems(items: List<LabelValue>) {
        // Only the first two items are shown
        val displayItems = if (items.size > 2) {
            // subList is a view backed by the incoming list, so five items give indices 0 and 1.
            // Lists with zero, one or two items, including an empty one, go through unchanged.
            items.subList(0, 2)
        } else {
            items
        }
        adapter.setItems(displayItems)
    }
}
