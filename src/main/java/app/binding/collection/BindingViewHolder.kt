/*
 * A RecyclerView holder built on a data binding: the binding's root becomes the item view, and
 * accept from ValueConsumer passes each item and position to the subclass's bind.
 */
package app.binding.collection

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<Data, Binding : ViewDataBinding>(val binding: Binding) :
    RecyclerView.ViewHolder(binding.getRoot()), ValueConsumer<Data> {
    abstract fun bind(data: Data, position: Int)
    override fun accept(item: Data & Any, position: Int) = bind(item, position)
    open val context: Context
        get() = itemView.context
}
