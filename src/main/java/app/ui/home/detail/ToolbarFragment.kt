/*
 * Shows a list read from ExpiringCache under a toolbar. initViews sets the toolbar title, text
 * size and back action, and attaches an ItemAdapter to the RecyclerView. It then takes the cached
 * value, casts it to a list of LabelValue and gives it to the adapter.
 */
package app.ui.home.detail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.impl.RecyclerToolbarBinding
import app.binding.model2.LabelValue
import app.cache.expiring.ExpiringCache
import app.history.viewmodel.HistoryViewModel
import app.ui.fragment.base.BaseBindingFragment
import app.ui.home.ItemAdapter
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class ToolbarFragment : BaseBindingFragment<RecyclerToolbarBinding, HistoryViewModel>(R.layout.hg4) {

    private val adapter = ItemAdapter()

    override fun createViewModel(): HistoryViewModel {
        return ViewModelProvider(this)[HistoryViewModel::class.java]
    }

    override fun initViews() {

        binding.toolbar.setTitle(StringDecoder.decode(byteArrayOf(), 144))
        binding.toolbar.setTitleSize(16f)
        binding.toolbar.setOnBackClickListener {
            requireActivity().finish()
        }

        val cacheInstance = ExpiringCache.getInstance()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.toolbar.context)
        binding.recyclerView.adapter = adapter
        // as? yields null when the taken value is missing or is not a List, and the adapter then
        // receives null.
        val items = cacheInstance.take(decryptString(byteArrayOf(), 85)) as? List<LabelValue>
        adapter.setItems(items)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 214)
        }
    }
}
