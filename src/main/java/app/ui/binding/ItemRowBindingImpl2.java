/*
 * Binds a SettingsFragment MenuItem to a row layout: the title goes to titleText and the subtitle
 * to valueText. The item's type decides which of icon, secondaryIcon and valueText are passed to
 * BindingAdapters.setGone as hidden. setItem sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings clears both under the lock and rebinds every view when either was set. The item
 * is not observed, so edits to it show only after another setItem or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.generated.ViewTypes;
import app.image.binding.BindingAdapters;
import app.settings.ui.SettingsFragment.MenuItem;

import com.mqa.jdsjzh.R;

public class ItemRowBindingImpl2 extends ItemBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    public ItemRowBindingImpl2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are 6 slots: indices 0 to 4 come from layout tags, and index 5, the Barrier, comes
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemRowBindingImpl2.sIncludes, ItemRowBindingImpl2.sViewsWithIds));
    }
    
    private ItemRowBindingImpl2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 means there are no observable slots; the item is read only when a pass runs.
        super(dataBindingComponent, view, 0, (ImageView)array[3], (Barrier)array[5], (ConstraintLayout)array[0], (ImageView)array[2], (TextView)array[4], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        this.secondaryIcon.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and clearing the flags in one locked step keeps a setItem made during this pass
        // pending for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuItem item = this.item;
        // The 0x3 mask covers both bits, so setItem and invalidateAll each lead to a full rebind
        // of the row.
        long n = 3L & mDirtyFlags;
        CharSequence title = null;
        final String s = null;
        String subtitle = s;
        boolean iconGone = false;
        boolean secondaryIconGone = false;
        boolean valueTextGone;
        // A null item acts as type 0: the icon is hidden, the secondary icon and value text are
        // shown, and both texts are null.
        if (n != 0L) {
            CharSequence s2 = title;
            int n2 = 0;
            if (item != null) {
                s2 = item.getTitle();
                n2 = item.getType();
                subtitle = item.getSubtitle();
            }
            // Only type 3 shows the icon; type 1 hides the value text and type 2 hides the
            // secondary icon.
            iconGone = (n2 != 3);
            // Example: type 2 gives iconGone true, secondaryIconGone true and valueTextGone false,
            // so titleText and valueText stay shown. Any type other than 1, 2 or 3 behaves like 0.
            valueTextGone = (n2 == 1);
            secondaryIconGone = (n2 == 2);
            title = s2;
        }
        else {
            // This value is never used when n is 0, because the views are written only under the
            // same check.
            valueTextGone = false;
        }
        if (n != 0L) {
            BindingAdapters.setGone(this.icon, iconGone);
            BindingAdapters.setGone(this.secondaryIcon, secondaryIconGone);
            // valueText gets its text before its gone flag, so with type 1 the subtitle is still
            // written into the hidden view.
            TextViewBindingAdapter.setText(this.valueText, subtitle);
            BindingAdapters.setGone(this.valueText, valueTextGone);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false because this binding registers no observable slots.
        return false;
    }

    @Override
    public void setItem(@Nullable final MenuItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(ViewTypes.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only the item id is accepted; any other id returns false.
        if (ViewTypes.item == n) {
            this.setItem((MenuItem)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The Barrier is the only view located by id, since it carries no bound expression.
        ItemRowBindingImpl2.sViewsWithIds.put(R.id.hvy, 5);
    }
}
