/*
 * Binds the grid's RecyclerView from an inflated root. sViewsWithIds gives the list's id a slot in
 * a two-entry array that mapBindings fills, and the private constructor reads the list from that
 * slot.
 */
package app.feature.tools.gallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout u7n: the font-size picker's grid; it binds no variables. */
public class GalleryBinding extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot index 1 must match bindings[1] in the constructor and stay below the array size
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.u7n_list, 1);
    }

    @NonNull
    public final RecyclerView recycler;

    public GalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recycler = (RecyclerView) bindings[1];
    }
}
