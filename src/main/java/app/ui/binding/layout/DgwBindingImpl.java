/*
 * Concrete binding for the dgw layout, which has no variables or observed fields to bind. A static
 * table gives each of four view ids a slot in the array built by mapBindings, with slot 0 holding
 * the root. The constructor hands those views to DgwBinding in its parameter order. The dirty-flag
 * word only records whether a rebind is pending, and executeBindings clears it without writing to
 * any view.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class DgwBindingImpl extends DgwBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to array slots, and the constructor reads them back as p8e to container,
        // zox to contentLayout, dv7 to image and qjs to titleText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p8e, 1);
        sViewsWithIds.put(R.id.zox, 2);
        sViewsWithIds.put(R.id.dv7, 3);
        sViewsWithIds.put(R.id.qjs, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public DgwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at index 0 plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DgwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: slot 3 goes to image and slot 2 to
        // contentLayout, so changing the id table means changing these indices too.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that inflation left on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call narrows the flags to
        // bit 0 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since the binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks all pending work done, and no view values are set.
            mDirtyFlags = 0;
        }
    }

    /**
     * Guarded by this binding's monitor in every method that reads or writes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
