/*
 * Fills one list row from a MenuItem, setting its title, its subtitle and whether the title is
 * hidden. No LiveData is observed, so the row changes only when setItem or invalidateAll sets a
 * bit in the mask. executeBindings then reads the item's getters again. A null item yields null
 * texts and type 0, which leaves the title not hidden.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mqa.jdsjzh.R;

import app.databinding.generated.ViewTypes;
import app.image.binding.BindingAdapters;
import app.settings.ui.SettingsFragment.MenuItem;

public class ItemRowBindingImpl extends ItemSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are absent because the root and the two text views are located by their
        // binding tags.
        sViewsWithIds.put(R.id.ls4, 3);
        sViewsWithIds.put(R.id.j0j, 4);
        sViewsWithIds.put(R.id.g23, 5);
    }
    
    @NonNull
    private final ConstraintLayout mRootLayout;
    
    // Bit 0: item, bit 1: full rebind.
    private long mDirtyFlags = -1;

    public ItemRowBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 6 is the array size, covering slots 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Always false, because the binding is constructed with zero observable fields, so no slot can
     * report a change.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }

        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuItem item = this.item;
        int itemType = 0;
        CharSequence itemTitle = null;
        CharSequence itemSubtitle = null;
        // 0x3 means bit 0 (item replaced) or bit 1 (full rebind), and either one makes all three
        // getters be read again.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemType  = item.getType();
                itemSubtitle = item.getSubtitle();
            }
        }
        // Only type 1 hides the title. For example, an item of type 1 passes true to
        // BindingAdapters.setGone, while a null item keeps itemType 0 and passes false.
        boolean hideTitle = itemType == 1;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            BindingAdapters.setGone(this.titleText, hideTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Assigning 2 replaces any pending bits, and bit 1 alone passes the 0x3 test.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (ViewTypes.item == variableId) {
            this.setItem((MenuItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setItem(@Nullable final MenuItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0 makes the next executeBindings read every getter of the new item.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(ViewTypes.item);
        super.requestRebind();
    }
    
    private ItemRowBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 observable fields. Slots 1 and 2 are the tagged text views whose tags are
        // cleared below.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[5], (View)bindings[4], (RecyclerView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        // Storing the binding on the root lets later bind calls reuse it. invalidateAll then makes
        // the first pass write all views even before an item is set.
        this.setRootTag(root);
        this.invalidateAll();
    }
}
