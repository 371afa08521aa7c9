/*
 * Builds the image page binding from an inflated w1h tree. mapBindings fills an array of 2 with no
 * included layouts and puts the view with id w1h_image in slot 1; the constructor then hands that
 * view, cast to ImageView, to ImageBinding.
 */
package app.binding.router.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.router.databinding.ImageBinding;

import com.mqa.jdsjzh.R;

/** The image page's binding over the processed layout w1h; it has no variables. */
public class ItemBindingImpl extends ImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.w1h_image, 1);
    }


    public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 2 holds slots 0 and 1, just enough for the one mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]);
    }
}
