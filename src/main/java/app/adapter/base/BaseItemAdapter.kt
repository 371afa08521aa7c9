package app.adapter.base

import androidx.annotation.LayoutRes
import app.widget.recycler.adapter.base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The app's one-layout list adapter, as the history lists call it: rows are filled by [bindItem]. */
abstract class BaseItemAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) : BaseAdapter<T, VH>(layoutResId) {

    abstract fun bindItem(holder: VH, item: T)

    override fun convert(holder: VH, item: T) = bindItem(holder, item)

    /** Shows these items; none clears the list. */
    fun setItems(items: List<T>?) = setList(items)
}
