/*
 * Binds each DialogOptions item to a row of the given layout. The title is always set. The
 * subtitle and button text are shown only when not empty, the icon only when its resource id is
 * nonzero, and the arrow follows showArrow. Each view is looked up by id and skipped when the
 * layout lacks it, so layouts with fewer views still bind.
 */
package app.entry.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.dialog.model.DialogOptions
import app.widget.recycler.adapter.base.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mqa.jdsjzh.R

class ItemListAdapter(layoutResId: Int) :
    BaseListAdapter<DialogOptions, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DialogOptions) {
        holder.itemView.apply {
            this.findViewById<TextView>(R.id.title)?.let {
                it.text = item.title
            }
            this.findViewById<TextView>(R.id.ka7)?.let {
                it.isVisible = item.subtitle.isNotEmpty()
                it.text = item.subtitle
            }

            this.findViewById<TextView>(R.id.rcl)?.let {
                it.isVisible = item.buttonText.isNotEmpty()
                it.text = item.buttonText
            }

            this.findViewById<ImageView>(R.id.nay)?.let {
                // An id of 0 hides the view, and setImageResource still runs with 0.
                it.isVisible = item.id != 0
                it.setImageResource(item.id)
            }

            this.findViewById<ImageView>(R.id.b1m)?.let {
                it.isVisible = item.showArrow
            }
        }
    }
}
