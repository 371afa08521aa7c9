/*
 * Binds a layout whose LinearLayout root holds a Toolbar, with no variables and no bound
 * expressions. The dirty flags only track whether a pass is pending: invalidateAll sets bit 0x1,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mqa.jdsjzh.R;

public class ToolbarLayoutBindingImpl extends ToolbarBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    public ToolbarLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are 2 slots: the root at index 0, found by its layout tag, and the Toolbar at
        // index 1, found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ToolbarLayoutBindingImpl.sIncludes, ToolbarLayoutBindingImpl.sViewsWithIds));
    }
    
    private ToolbarLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 means there are no observable slots, so onFieldChange has nothing to report and
        // returns false.
        super(dataBindingComponent, view, 0, (LinearLayout)array[0], (Toolbar)array[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flags is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Ignores both arguments and returns true for any id.
        return true;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The Toolbar is located by id because it carries no layout tag.
        ToolbarLayoutBindingImpl.sViewsWithIds.put(R.id.gq_, 1);
    }
}
