/*
 * Fills each list row by applying the TextItem's font size and text to textView in the data-bound
 * holder.
 */
package app.item.ui

import android.util.TypedValue
import android.view.View
import app.module.fontsize.ui.databinding.ItemBinding
import app.widget.recycler.adapter.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mqa.jdsjzh.R

class TextItemAdapter : BaseAdapter<TextItem, BaseDataBindingHolder<ItemBinding>>(
    R.layout.han
) {
    override fun convert(holder: BaseDataBindingHolder<ItemBinding>, item: TextItem) {
        // A holder without a binding is skipped, and its row keeps whatever it showed before.
        val binding = holder.dataBinding ?: return

        // SP units scale with the user's system font setting, so a textSize of 16f grows when that
        // setting is raised.
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        binding.textView.text = item.text
    }

    override fun onCreateViewHolder(view: View): BaseDataBindingHolder<ItemBinding> {
        return BaseDataBindingHolder(view)
    }
}
