/*
 * Concrete binding for a layout whose root is a NestedScrollView and which has no binding
 * variables or observed fields. The short constructor gathers the layout's views with mapBindings,
 * which uses sViewsWithIds to put each view that has an id at a fixed array index. It then passes
 * those views to the base class. mDirtyFlags records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the object's
 * lock.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.mqa.jdsjzh.R;

public class NestedScrollBindingImpl extends AbstractLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {

        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids
        // fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.c9z, 1);
        sViewsWithIds.put(R.id.if0, 2);
        sViewsWithIds.put(R.id.etu, 3);
        sViewsWithIds.put(R.id.fdr, 4);
        sViewsWithIds.put(R.id.rv6, 5);
        sViewsWithIds.put(R.id.bez, 6);
        sViewsWithIds.put(R.id.ueh, 7);
        sViewsWithIds.put(R.id.qik, 8);
        sViewsWithIds.put(R.id.c_1, 9);
        sViewsWithIds.put(R.id.lzr, 10);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;

    public NestedScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }

    public NestedScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Example of the slot mapping: bindings[9] arrives
        // as messageText and becomes countText in the base class, and bindings[8] becomes
        // infoText.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[10]
                , (View) bindings[1]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then records this binding
        // on the root view.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        // requestRebind schedules a later executeBindings call, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variable id, yet nothing is stored because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change returns false, so none triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
