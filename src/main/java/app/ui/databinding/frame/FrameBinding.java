/*
 * Exposes the container page's root FrameLayout; no ids are mapped, so the only slot mapBindings
 * fills is the root at index 0.
 */
package app.ui.databinding.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootOnlyBinding;

/** The binding of layout aj2 (the container page): its root frame. */
public class FrameBinding extends RootOnlyBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        this.frameLayout = (FrameLayout) bindings[0];
    }
}
