/*
 * Wraps the inflated full-history view tree and exposes its title bar and list as typed fields.
 * The public constructor collects the views by id through mapBindings, and the private one casts
 * slot 1 to TitleBar and slot 2 to RecyclerView, so the layout's views must be of those types.
 */
package app.binding.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.TitleBar;

import com.mqa.jdsjzh.R;

import app.ui.binding.RootOnlyBinding;

/** Binding of layout hg4: the full history list under its title bar; it binds no variables. */
public class RecyclerToolbarBinding extends RootOnlyBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.hg4_toolbar, 1);
        sViewsWithIds.put(R.id.hg4_list, 2);
    }

    @NonNull
    public final TitleBar toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * An array of 3 holds slots 0 to 2; slot 0 is not read here.
     */
    public RecyclerToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (TitleBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
    }
}
