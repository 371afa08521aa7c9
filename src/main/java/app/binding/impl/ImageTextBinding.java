/*
 * Wraps an inflated history-block view tree and exposes its list and its "more" text as typed
 * fields, found once when the binding is built. The public constructor walks the tree with
 * mapBindings, and the private one only casts the resulting slots.
 */
package app.binding.impl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout bbo: the almanac page's history block (its first entries and the link to the full list); it binds no variables. */
public class ImageTextBinding extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot of the array that mapBindings fills; the size 3 passed below
        // covers slots 0 to 2, so every index here must stay below 3.
        sViewsWithIds.put(R.id.bbo_list, 1);
        sViewsWithIds.put(R.id.bbo_more, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public ImageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
        this.textView = (TextView) bindings[2];
    }
}
