package app.debug.info

import com.drakeet.multitype.ItemViewBinder
import app.data.store.WorkRecord
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mqa.jdsjzh.R

/**
 * A RecyclerView adapter that binds WorkRecord items to TextView views.
 */
class TextItemAdapter : ItemViewBinder<WorkRecord, TextItemAdapter.TextItemViewHolder>() {

    /**
     * Called when RecyclerView needs a new ViewHolder to represent an item.
     * 
     * @param parent The inflater used to create the item view
     * @param viewType The ViewGroup the new View belongs to
     * @return A new TextItemViewHolder holding the inflated item view
     */
    override fun onCreateViewHolder(parent: LayoutInflater, viewType: ViewGroup): TextItemViewHolder {
        // Inflate the item layout
        val view = parent.inflate(R.layout.spt, viewType, false)

        // Return a new ViewHolder instance
        return TextItemViewHolder(view)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * 
     * @param holder The ViewHolder which should be updated to represent the contents of the item
     * @param item The WorkRecord representing the contents of the item at the given position
     */
    override fun onBindViewHolder(holder: TextItemViewHolder, item: WorkRecord) {
        // Bind the timestamp to the TextView
        holder.textView.text = item.timestamp
    }

    /**
     * ViewHolder class that holds references to the views in the item layout.
     * The views are looked up once via findViewById.
     */
    inner class TextItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.vir)
    }
}
