package app.binding6

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.views2.MainLayoutBinding
import app.dialog.model.DialogOptions
import app.entry.adapter.ItemListAdapter
import app.entry.dialog.DialogHelper
import app.ui.fragment.base.BaseBindingFragment
import app.databinding.layout4.viewmodel.LaunchViewModel
import app.recycler.adapter.base.core.BaseItemAdapter
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class ItemListFragment : BaseBindingFragment<MainLayoutBinding, LaunchViewModel>(R.layout.m25) {
    companion object {
        private fun onActionClick(fragment: ItemListFragment, view: View) {
            val dialogHelper = DialogHelper
            val activity = fragment.requireActivity()
            dialogHelper.showDialogForActivity(activity)
        }

        private fun onItemClick(adapter: BaseItemAdapter<*>, view: View, position: Int) {
            val options = adapter.getData()[position] as DialogOptions
            options.onClick()
        }
    }

    @JvmField
    var viewCache20: MutableMap<Int, View> = LinkedHashMap()
    val adapter by lazy { ItemListAdapter(R.layout.b0h) }
    val items by lazy {
        arrayListOf(
            DialogOptions(title = StringDecoder.decryptString(byteArrayOf(), 168), showArrow = true, onClick = {
                    DialogHelper.dismissDialog()
                }),
            DialogOptions(
                title = StringDecoder.decryptString(byteArrayOf(), 10), subtitle = DialogHelper.hideDialogActivity(),
                onClick = {})
                , DialogOptions(
                title = StringDecoder.decryptString(byteArrayOf(), 97), showArrow = true,
                onClick = {
                    DialogHelper
                        .showDialogActivity()
                }),
            DialogOptions(
                title = StringDecoder.decryptString(byteArrayOf(), 147), showArrow = true,
                onClick = {
                    DialogHelper
                        .resetDialog()
                }), DialogOptions(title = StringDecoder.decode(byteArrayOf(), 102), showArrow = true,
                onClick = {
                    DialogHelper
                        .showDialog(childFragmentManager)
                })
        )
    }

    override fun createViewModel(): LaunchViewModel = ViewModelProvider(this)[LaunchViewModel::class.java]

    override fun initViews() {
        binding.run {
            titleView.text =
                getString(R.string.app_name) + "" + DialogHelper.getDialogText()
            titleView.setOnClickListener { view -> onActionClick(this@ItemListFragment, view) }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setData(items)
            adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Looks the view up in the fragment's root once and caches it by id
    override fun getCachedView(id: Int): View? = viewCache20.getOrPut(id) { view?.findViewById<View>(id) ?: return null }

    override fun clearViewCache() = viewCache20.clear()
}
