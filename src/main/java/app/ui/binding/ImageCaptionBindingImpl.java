/*
 * Shows one IndexedText in a layout holding an ImageView and a TextView: the model's index becomes
 * the icon's image resource, and its text fills title. setModel stores the model, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the lock and writes both views when either bit is set. Nothing is observed, so
 * the views change only on setModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.generated.ViewTypes;
import app.menu.items.IndexedText;

public class ImageCaptionBindingImpl extends ImageTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;
    
    public ImageCaptionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are 3 slots: the root at index 0 and the two bound views at 1 and 2, all located
        // by layout tags because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ImageCaptionBindingImpl.sIncludes, ImageCaptionBindingImpl.sViewsWithIds));
    }
    
    private ImageCaptionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 means there are no observable slots, which is why onFieldChange has nothing to
        // handle.
        super(dataBindingComponent, view, 0, (ImageView)array[1], (TextView)array[2]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.title.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a setModel that races with this pass
            // flagged for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int n = 0;
        final IndexedText model = this.mModel;
        final long n2 = mDirtyFlags & 0x3L;
        String text = null;
        // The labeled block lets a non-null model skip the reset of text. With a null model, n
        // stays 0 and text stays null.
        Label_0064: {
            if (n2 != 0L) {
                if (model != null) {
                    n = model.getIndex();
                    text = model.getText();
                    break Label_0064;
                }
            }
            text = null;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // getIndex is passed straight through as a drawable resource id, and a null model
            // passes 0.
            this.icon.setImageResource(n);
            TextViewBindingAdapter.setText(this.title, text);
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
            // Example: after construction the flags are 0x2, and setModel then makes them 0x3.
            // Either bit matches the 0x3 mask.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // The model is not observed, so later changes to its index or text show only after another
        // setModel.
        return false;
    }
    
    @Override
    public void setModel(@Nullable final IndexedText model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(ViewTypes.indexedText);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only the indexedText id is accepted; any other id returns false and stores nothing.
        if (ViewTypes.indexedText == n) {
            this.setModel((IndexedText)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    static {
        // No views are mapped by id; each view this binding holds is found through its layout tag.
        sViewsWithIds = null;
    }
}
