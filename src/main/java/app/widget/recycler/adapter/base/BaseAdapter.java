package app.widget.recycler.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The app's list adapter over one item layout: it keeps the items, inflates the layout for each row, makes
 * the row's holder (by default the holder class the subclass names) and hands each item to {@link #convert};
 * a tap on a row goes to the item click listener with the row's position.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /** Gets a tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(@NonNull BaseAdapter<?, ?> adapter, @NonNull View view, int position);
    }

    @LayoutRes
    private final int layoutResId;
    @NonNull
    private List<T> data = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills the row's views from its item. */
    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Shows these items; the adapter keeps the given list. */
    public void setData(@Nullable List<T> items) {
        data = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Shows a copy of these items; none clears the list. */
    public void setList(@Nullable Collection<? extends T> items) {
        data = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, view, position);
            }
        });
        return holder;
    }

    /** Makes the holder of an inflated row: the holder class named in the subclass's type arguments. */
    @SuppressWarnings("unchecked")
    @NonNull
    protected VH onCreateViewHolder(@NonNull View view) {
        for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                    try {
                        return (VH) ((Class<?>) raw).getConstructor(View.class).newInstance(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, data.get(position));
    }
}
