/*
 * An adapter that edits a mutable list it holds by reference and sends a fine-grained notification
 * after each change. The list may be null: the count is then zero, and the bulk add methods adopt
 * a copy of the given list. Callers edit through the ListMutator methods or the extra helpers
 * here, and subclasses inflate with the shared inflater.
 */
package app.binding.collection

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ListDataAdapter<Holder : RecyclerView.ViewHolder, T>(
    val context: Context,
    private var items: MutableList<T?>?
) : RecyclerView.Adapter<Holder>(), ListMutator<T?> {
    var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }




    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * With a null list the item is not stored and nothing is notified.
     */
    override fun add(item: T?) {
        if (items != null) {
            items!!.add(item)
            notifyItemInserted(items!!.size - 1)
        }
    }

    /**
     * Example: 3 items plus a 2-item list inserts positions 3 and 4, so the range starts at the
     * old size.
     */
    override fun addAll(list: List<T?>) {
        if (items != null) {
            val lastIndex = items!!.size
            items!!.addAll(list)
            notifyItemRangeInserted(lastIndex, list.size)
            return
        }
        items = list.toMutableList()
        notifyItemRangeInserted(0, items?.size ?: 0)
    }

    val isEmpty: Boolean
        get() = itemCount == 0




    /**
     * An index at or past the end appends instead. Example: 4 items and index 9 inserts from
     * position 4.
     */
    fun addAllAt(index: Int, list: List<T?>) {
        if (items != null) {
            if (index >= items!!.size) {
                val lastIndex = items!!.size
                items!!.addAll(list)
                notifyItemRangeInserted(lastIndex, list.size)
                return
            }
            items!!.addAll(index, list)
            notifyItemRangeInserted(index, list.size)
            return
        }
        items = list.toMutableList()
        notifyItemRangeInserted(0, items?.size ?: 0)
    }

    override fun insert(index: Int, item: T?) {
        if (items != null) items!!.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * The same reference is not cleared, because that would empty the list about to be kept.
     * Otherwise the old list is emptied and the caller's list is kept itself, not copied, so later
     * outside edits reach the adapter without a notification.
     */
    fun replaceAll(list: MutableList<T?>?) {
        if (items != list) {
            if (items != null) {
                items!!.clear()
            }
            items = null
            items = list
        }
        notifyDataSetChanged()
    }

    override fun clear() {
        if (items != null) items!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first equal element and returns the argument whether or not it was found.
     */
    override fun remove(item: T?): T? {
        if (items != null) {
            val index = items!!.indexOf(item)
            if (index >= 0) {
                items!!.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return item
    }

    /**
     * An index out of range or a null list returns null and changes nothing.
     */
    override fun remove(index: Int): T? {
        if (items != null && index >= 0 && index < items!!.size) {
            val item = items!![index]
            items!!.removeAt(index)
            notifyItemRemoved(index)
            return item
        }
        return null
    }

    /**
     * Each element is removed separately, with its own notification.
     */
    override fun removeAll(list: MutableList<T?>) {
        for (item in list) remove(item)
    }

    fun getItem(index: Int): T? {
        if (items != null && index >= 0 && index < items!!.size) {
            return items!![index]
        }
        return null
    }

    /**
     * The live list is returned, so edits made through it bypass notifications.
     */
    fun getItems(): MutableList<T?>? {
        return items
    }

    /**
     * Unlike addAllAt, the index is not clamped, and MutableList.addAll throws
     * IndexOutOfBoundsException when it is past the end.
     */
    override fun insertAll(index: Int, list: List<T?>) {
        if (items != null) {
            val lastIndex = items!!.size
            items!!.addAll(index, list)
            notifyItemRangeInserted(index, list.size)
            return
        }
        items = list.toMutableList()
        notifyItemRangeInserted(0, items?.size ?: 0)
    }
}
