/*
 * Binds each LabelValue into the two-text row layout: the value becomes the title and the label,
 * converted with toString, becomes the subtitle.
 */
package app.ui.home

import app.adapter.base.BaseItemAdapter
import app.binding.impl.TwoTextBinding
import app.binding.model2.LabelValue
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mqa.jdsjzh.R

class ItemAdapter : BaseItemAdapter<LabelValue, BaseDataBindingHolder<TwoTextBinding>>(R.layout.gt2) {

    override fun bindItem(holder: BaseDataBindingHolder<TwoTextBinding>, item: LabelValue) {
        holder.dataBinding?.let {
            it.subtitleText.text = item.label.toString()
            it.titleText.text = item.value
        }
    }
}
