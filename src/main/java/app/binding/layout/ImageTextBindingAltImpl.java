/*
 * Concrete binding for rjs that has no variables. It locates the three views through mapBindings,
 * marks itself dirty on construction, and its binding pass only clears that dirty state without
 * touching any view. Its code matches ImageTextBindingImpl, and the mapper chooses between the two
 * by the root view's tag.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class ImageTextBindingAltImpl extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: dv7 goes to slot 1 and qjs to slot 2. Slot
        // 0 is taken by the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dv7, 1);
        sViewsWithIds.put(R.id.qjs, 2);
    }

    /**
     * Starts as -1L, so every bit counts as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImageTextBindingAltImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are allocated: the root plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes the container, bindings[1] the image and bindings[2] the caption. A
        // view of a different type in the layout makes these casts throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the root's layout tag that the mapper matched on. setRootTag then attaches this
        // binding to the root view.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, a binding pass has nothing to apply beyond
            // resetting the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value, stores nothing and reports true.
        return true;
    }

    @Override
    public boolean onFieldChange(int p0, Object p1, int p2) {
        // No observable fields exist, so a change never asks for a rebind.
        return false;
    }
}
