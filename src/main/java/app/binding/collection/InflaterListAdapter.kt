/*
 * A base for ListAdapter subclasses that keeps a LayoutInflater made from the given context and
 * offers an emptiness check. Diffing uses the supplied callback or config, or DiffCallback when
 * only a context is given.
 */
package app.binding.collection

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class InflaterListAdapter<T, VH : RecyclerView.ViewHolder> : ListAdapter<T, VH> {
    var inflater: LayoutInflater

    /**
     * itemCount follows the list the differ currently holds, so this can stay true until a
     * submitted list has been applied.
     */
    val isEmpty: Boolean
        get() = itemCount == 0

    constructor(context: Context, diffCallback: DiffUtil.ItemCallback<T>) : super(diffCallback) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, DiffCallback<T>())


    /**
     * Both checks use equals, so an unequal item counts as removed plus inserted rather than
     * changed in place, and an item with equal values gets no update.
     */
    class DiffCallback<T> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return oldItem == newItem
        }
    }
}
