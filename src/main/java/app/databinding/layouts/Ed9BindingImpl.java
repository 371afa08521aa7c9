/*
 * Concrete ed9 binding. When it is constructed, mapBindings walks the inflated tree once, puts
 * each view that has a listed id into a fixed slot, and the slots are passed to Ed9Binding as
 * typed fields. The layout has no variables and no observed fields, so the dirty-flag cycle only
 * sets and clears one bit.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class Ed9BindingImpl extends Ed9Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns, and slot 0 holds the root. For
        // example, R.id.y8u fills slot 1, which the constructor hands on as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.y8u, 1);
        sViewsWithIds.put(R.id.s_w, 2);
        sViewsWithIds.put(R.id.ihl, 3);
        sViewsWithIds.put(R.id.sjz, 4);
        sViewsWithIds.put(R.id.cmz, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty flag
    private  long mDirtyFlags = -1L;



    public Ed9BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five ids above; it must grow with sViewsWithIds
        // or a higher slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Ed9BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 2 becomes leftIcon, 4 titleText, 5 rightIcon,
        // 3 subtitleText and 1 container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag has already been used by the mapper to choose this binding, so clearing
        // it leaves the view's tag free.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, so later lookups for that view return this
        // binding.
        setRootTag(root);
        // Marks everything dirty so that the first pending-bindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the initial value of -1 already counts as pending before
                // this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
