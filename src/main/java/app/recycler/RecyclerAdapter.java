package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** The list adapter that the item click, long-click, tap and action listeners are told about. */
public abstract class RecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
